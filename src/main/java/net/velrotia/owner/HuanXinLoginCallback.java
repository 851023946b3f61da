/*
 * Login callback passed as an EMCallBack that only logs through HuanXinService.LOG: an info line
 * on success, and an error line with the numeric code on failure.
 */
package net.velrotia.owner;

import com.easemob.EMCallBack;

class HuanXinLoginCallback implements EMCallBack {
    final HuanXinService service;

    HuanXinLoginCallback(HuanXinService service) {
        this.service = service;
    }

    @Override
    public void onSuccess() {
        HuanXinService.LOG.info("登陆环信成功！");

    }

    @Override
    public void onError(int code, String message) {
        // Only the code is logged; the message argument is dropped.
        HuanXinService.LOG.error("登陆环信失败,code:" + code);
    }

    @Override
    public void onProgress(int progress, String status) {

    }
}
