/*
 * Passes each step of the comment upload that CommentAddPresenter.addComment() starts to that
 * presenter's RetryCallback view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CommentAddVO;

class CommentAddCallback implements ModelCallback {

    final CommentAddPresenter presenter;

    CommentAddCallback(CommentAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleAdded((CommentAddVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * The response body is not read; success reaches the view only as a call to onRetry(), with no
     * data.
     */
    public void handleAdded(CommentAddVO.Data data, Object... args) {
        presenter.view.onRetry();
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        presenter.view.onMessage(msg);
    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
