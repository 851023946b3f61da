/*
 * Relays a pay-type selection request, whose reply is SelectPayTypeOrderVO.Data, to the
 * StringPairCallback handed to the constructor rather than to a view on the presenter. Each of the
 * five ModelCallback methods forwards to one method of that view.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.SelectPayTypeOrderVO;
import net.velrotia.owner.view.StringPairCallback;

/**
 * 选择门店回调
 */
class SelectPayTypeCallback implements ModelCallback<SelectPayTypeOrderVO.Data> {

    // 持接外部类引用
    final OrderPresenter outer;

    final StringPairCallback view;

    SelectPayTypeCallback(OrderPresenter outer, StringPairCallback view) {
        this.outer = outer;
        this.view = view;
    }

    /**
     * Success is reported as a null pair. No field of the reply data is passed on, and args are
     * ignored.
     */
    public void handleSelectShops(SelectPayTypeOrderVO.Data data, Object... args) {
        view.onStringPair(null, null);
    }

    @Override
    public void onSuccess(SelectPayTypeOrderVO.Data data, Object... args) {
        // onSuccess adds nothing of its own; the handler alone decides what the view receives.
        handleSelectShops(data, args);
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
