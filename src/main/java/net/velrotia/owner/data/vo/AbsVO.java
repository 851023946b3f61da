/*
 * Generic reply envelope holding a status code, a success flag, a message and a payload typed by
 * T. Each response VO extends it with its own data class, and callers reach that payload through
 * getData().
 */
package net.velrotia.owner.data.vo;

/**
 * 接口返回的基础VO
 *
 * @param <T> data 字段的类型
 */
public class AbsVO<T> {

    /**
     * 状态码
     */
    private int status;
    /**
     * 返回的数据
     */
    private T data;
    /**
     * 是否成功
     */
    private boolean success;
    /**
     * 提示信息
     */
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
