/*
 * Turns the model's request events for comments into calls on the presenter's view. Start,
 * exception, failure and finish map one to one onto onLoadStart, onError, onMessage and onFinish.
 * Success casts the payload to CommentVO.Data and shows its reviews through onServiceShops. The
 * params that come with each event are ignored.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.CommentVO;

class CommentCallback implements ModelCallback {
    final CommentPresenter presenter;

    CommentCallback(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] params) {
        // If the model delivers a payload of any other type, this cast throws ClassCastException.
        showReviews((CommentVO.Data) data, params);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    public void showReviews(CommentVO.Data data, Object... params) {
        presenter.view.onServiceShops(data.getReviews());
    }

    @Override
    public void onException(int what, Exception e, Object... params) {
        presenter.view.onError(what, e);
    }

    @Override
    public void onFailure(String errorMessage, Object... params) {
        presenter.view.onMessage(errorMessage);
    }

    @Override
    public void onFinish(Object... params) {
        presenter.view.onFinish();
    }
}
