/*
 * Declares requesting a code for a username, and logging in.
 */
package net.velrotia.owner.presenter;

public interface LoginContract {
    void requestCode(String username);
    void login(String username, String code, String recommendCode);

}
