/* Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi): WeChat is not installed here, unless a test says it is. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * 造出 {@link IWXAPI}。这里没有微信：isWXAppInstalled、isWXAppSupportAPI、registerApp 都为 false；
 * 测试可以用 {@link #setWXAppInstalled(boolean)} 当作已安装。
 */
public class WXAPIFactory {
    private static volatile boolean wxAppInstalled;

    private WXAPIFactory() {
    }

    /**
     * 仅供测试：当作微信已安装（true）或未安装（false，默认）。
     */
    public static void setWXAppInstalled(boolean installed) {
        wxAppInstalled = installed;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(appId);
    }

    private static class Api implements IWXAPI {
        private String appId;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            // 没装微信就无处注册；应用 id 为空也注册不了
            if (!wxAppInstalled || TextUtils.isEmpty(appId)) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return wxAppInstalled;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return wxAppInstalled;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // 没装微信就无处可发；参数不齐的请求微信也不收
            return wxAppInstalled && req != null && req.checkArgs();
        }
    }
}
