package net.velrotia.owner.api;

/**
 * 技师相关接口的返回：rc 为结果码(0 表示成功)，dt 为数据，msg 为提示信息。
 * 读取方既直接读字段 rc/dt，也用 getResultCode()/getData()。
 *
 * @param <T> dt 的类型
 */
public class ApiResult<T> {

    /**
     * 结果码，0 表示成功
     */
    public int rc;
    /**
     * 返回的数据
     */
    public T dt;
    /**
     * 提示信息
     */
    public String msg;

    public int getResultCode() {
        return rc;
    }

    public T getData() {
        return dt;
    }

    public String getMsg() {
        return msg;
    }
}
