package net.velrotia.owner.presenter;

/**
 * LoginPresenter receives the third login argument under the name token.
 */
public interface LoginContract {
    void requestCode(String username);
    void login(String username, String code, String phone);

}
