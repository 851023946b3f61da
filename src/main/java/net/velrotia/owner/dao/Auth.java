/*
 * Holds an access token and its expiresIn value; the no-arg constructor leaves both null.
 */
package net.velrotia.owner.dao;

public class Auth {
    public String accessToken;
    public Long expiresIn;

    public Auth(String accessToken, Long expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public Auth() {
    }
}
