/*
 * Pulls only the resultStatus value out of an Alipay result string by plain text search, leaving
 * memo and result unparsed.
 */
package net.velrotia.owner.media;

/**
 * 解析支付宝返回的结果字符串，格式为
 * resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        // Null input, a missing key or a missing closing brace all leave resultStatus null.
        resultStatus = getValue(rawResult, "resultStatus");
    }

    /**
     * 状态码，例如 "9000" 表示支付成功、"6001" 表示用户取消；字符串里没有这一项时为 null
     */
    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 取 key={...} 中花括号里的内容
     */
    private static String getValue(String content, String key) {
        if (content == null) {
            return null;
        }
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        // The value ends at the first '}' after "resultStatus={", so "resultStatus={9000};memo={}"
        // yields "9000"; the value itself must not contain '}'.
        int end = content.indexOf('}', start);
        if (end < 0) {
            return null;
        }
        return content.substring(start, end);
    }
}
