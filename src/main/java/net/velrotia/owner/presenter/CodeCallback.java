/*
 * Relays the get-code request's events to LoginPresenter's view through code-specific view
 * methods. These stay apart from the login request's start, failure, error and finish handlers.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.GetCodeVO;

class CodeCallback implements ModelCallback {
    final LoginPresenter presenter;

    CodeCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object resultData, Object[] resultExtra) {
        // A resultData of any type other than GetCodeVO.Data makes this cast throw
        // ClassCastException.
        GetCodeVO.Data result = (GetCodeVO.Data)resultData;
        handleResult(result, resultExtra);
    }

    public void handleResult(GetCodeVO.Data result, Object[] resultExtra) {
        // On success, the code from the response goes to onCodeSent.
        presenter.view.onCodeSent(result.getCode());

    }

    @Override
    public void onStart() {
        presenter.view.onCodeStart();
    }

    @Override
    public void onFailure(String message, Object[] resultExtra) {
        presenter.view.onCodeFailure(message);
    }

    @Override
    public void onException(int code, Exception ex, Object[] resultExtra) {
        presenter.view.onCodeError(code, ex);
    }

    @Override
    public void onFinish(Object[] resultExtra) {
        presenter.view.onCodeFinish();
    }

}
