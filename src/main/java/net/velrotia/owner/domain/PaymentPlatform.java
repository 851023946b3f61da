/*
 * Describes one payment method by a string id, a display name and a plugin id, all plain strings
 * that are stored and returned unchanged.
 */
package net.velrotia.owner.domain;

/**
 * 支付平台
 */
public class PaymentPlatform {
    /**
     * paymentId : 支付方式id
     * paymentName : 支付方式名称
     * pluginId : 支付插件id，如 alipayMobilePlugin
     */

    private String paymentId;
    private String paymentName;
    /**
     * pluginId is a free string, and nothing here restricts it to known plugin names.
     */
    private String pluginId;

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }
}
