/*
 * Turns login request events into calls on LoginPresenter's view. Start, error and finish use the
 * shared generic handlers, while success and failure use login-specific ones.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.LoginVO;

class LoginCallback implements ModelCallback {
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        LoginVO.Data result = (LoginVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(LoginVO.Data result, Object[] resultExtra) {
        // The owner id is converted with String.valueOf before it reaches the view, whatever its
        // type in the response.
        presenter.view.onLoginSuccess(String.valueOf(result.getOwnerId()));

    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onLoginFailure(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onFinish();
    }

}
