/*
 * Relays a request whose reply is a plain String to the TextCallback given at construction. On
 * success the string goes to onText as received. The other four callbacks forward start, error,
 * message and finish to the same view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.view.TextCallback;

/**
 * 字符串结果回调
 */
class StringResultCallback implements ModelCallback<String> {

    // 持接外部类引用
    final OrderPresenter outer;

    final TextCallback view;

    StringResultCallback(OrderPresenter outer, TextCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * No check is made, so a null result reaches onText as null.
     */
    public void handleString(String result, Object... args) {
        view.onText(result);
    }

    @Override
    public void onSuccess(String result, Object... args) {
        handleString(result, args);
    }

    @Override
    public void onStart() {
        view.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        view.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        view.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        view.onFinish();
    }
}
