/*
 * Holds an OAuth token response and the local save time as plain fields, and nothing here computes
 * or checks expiry.
 */
package net.velrotia.owner.domain;

/**
 * OAuth 令牌应答
 * 字段名与令牌接口返回的键一致，currentTime 为客户端保存令牌时写入的毫秒时间
 */
public class TokenEntity {
    /**
     * access_token : 访问令牌
     * token_type : 令牌类型
     * expires_in : 有效期，单位秒
     * scope : 授权范围
     * currentTime : 获取令牌时的本地时间，毫秒
     */

    private String access_token;
    private String token_type;
    /**
     * expires_in is a String in seconds while currentTime is a long in milliseconds, so finding
     * the expiry moment needs parsing and scaling: "3600" saved at 1,000,000 ms gives 1,000,000 +
     * 3600 × 1000 = 4,600,000 ms.
     */
    private String expires_in;
    private String scope;
    private long currentTime;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
