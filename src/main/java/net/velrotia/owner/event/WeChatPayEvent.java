/*
 * Wraps a WeChat Pay result code in a final field that is read through getErrCode.
 */
package net.velrotia.owner.event;

/**
 * 微信支付的结果；errCode 为 0 表示支付成功，其余为失败或取消
 */
public class WeChatPayEvent {
    private final int errCode;

    public WeChatPayEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
