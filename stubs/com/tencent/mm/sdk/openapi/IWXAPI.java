/* Stand-in for the WeChat SDK's IWXAPI (com.tencent.mm.sdk.openapi): the members TechnicianPayActivity calls. */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 微信接口。
 */
public interface IWXAPI {

    /** 向微信注册应用，成功返回 true。 */
    boolean registerApp(String appId);

    /** 微信是否已安装。 */
    boolean isWXAppInstalled();

    /** 已装的微信是否支持这套接口。 */
    boolean isWXAppSupportAPI();

    /** 把请求交给微信，发出返回 true。 */
    boolean sendReq(BaseReq req);
}
