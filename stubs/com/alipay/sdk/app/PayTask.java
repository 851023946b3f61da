/* Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): no Alipay here, so every payment comes back unpaid (cancelled by the user) unless a test set the next answer. */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付。这里没有支付宝，pay 返回支付宝对 “用户中途取消” 给出的结果串；
 * 测试可以用 {@link #setNextResult(String)} 指定下一次 pay 的结果。
 */
public class PayTask {
    /** 支付宝对用户中途取消的支付给出的结果串。 */
    static final String USER_CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static String nextResult;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * 仅供测试：下一次 pay 返回 result，用过一次即清除。
     */
    public static synchronized void setNextResult(String result) {
        nextResult = result;
    }

    private static synchronized String takeNextResult() {
        String result = nextResult;
        nextResult = null;
        return result;
    }

    /** 本机是否有支付宝认证账户：这里没有支付宝，所以没有。 */
    public boolean checkAccountIfExist() {
        return false;
    }

    /** 发起支付，返回支付宝格式的结果串。 */
    public String pay(String orderInfo) {
        String result = takeNextResult();
        return result != null ? result : USER_CANCELLED;
    }

    /** SDK 版本：这是替身，不是真的支付宝 SDK。 */
    public String getVersion() {
        return "stand-in";
    }
}
