/*
 * Copies the seven server-supplied values from the map into a PayReq. It then registers the app id
 * on the activity's wxApi and sends the request, logging whether sendReq accepted it.
 */
package net.velrotia.owner;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.Map;

/**
 * 用服务端给的支付参数组成微信支付请求并交给微信。参数名按微信 APP 支付接口：
 * appid、partnerid、prepayid、package、noncestr、timestamp、sign。
 * 支付结果由微信回调后以 WeChatPayEvent 送回支付页。
 */
class WeChatPayRunnable implements Runnable {

    final TechnicianPayActivity activity;
    final Map<String, String> data;

    WeChatPayRunnable(TechnicianPayActivity activity, Map<String, String> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        // A key missing from the map leaves that PayReq field null, and the request is still sent.
        PayReq req = new PayReq();
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.packageValue = data.get("package");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.sign = data.get("sign");

        // Registration uses the app id from this payment's data, immediately before sendReq.
        activity.wxApi.registerApp(req.appId);
        boolean sent = activity.wxApi.sendReq(req);
        // A false result means the request was not handed over; nothing here reacts to it beyond
        // the log line.
        TechnicianPayActivity.LOG.info("微信支付请求已发出:" + sent);
    }
}
