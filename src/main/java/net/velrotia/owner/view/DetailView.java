/*
 * Extends nothing and declares its own start, finish and error hooks. Login reports success with
 * the owner id or failure with a message. A parallel set of start, finish, sent, error and failure
 * hooks covers a code request.
 */
package net.velrotia.owner.view;

public interface DetailView {

    void onLoadStart();

    void onFinish();

    void onError(int error, Exception e);

    void onLoginSuccess(String ownerId);

    void onCodeError(int error, Exception e);

    void onLoginFailure(String message);

    void onCodeFailure(String message);

    void onCodeSent(String code);

    void onCodeStart();

    void onCodeFinish();
}
