/* Stand-in for the WeChat SDK's BaseReq (com.tencent.mm.sdk.modelbase): a request sent to WeChat through IWXAPI.sendReq. */
package com.tencent.mm.sdk.modelbase;

/**
 * 发给微信的请求。
 */
public abstract class BaseReq {

    /** 请求的参数是否齐全；不齐全的请求不会发出。 */
    public abstract boolean checkArgs();
}
