package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.PublishVO;

/**
 * 发布需求回调处理。
 */
class PublishDemandCallback implements ModelCallback<PublishVO.Data> {

    // 持接外部类引用
    final PublishDemandPresenter outer;

    PublishDemandCallback(PublishDemandPresenter outer) {
        this.outer = outer;
    }

    public void handlePublish(PublishVO.Data data, Object... args) {
        // Only the new demand id reaches the view, through onDemandPublished. A null data throws
        // here before the view hears of success.
        outer.view.onDemandPublished(data.getDemandId());
    }

    @Override
    public void onSuccess(PublishVO.Data data, Object... args) {
        handlePublish(data, args);
    }

    @Override
    public void onStart() {
        // Each event uses outer.view as it stands when the event fires.
        outer.view.onLoadStart();
    }

    @Override
    public void onException(int what, Exception exception, Object... args) {
        outer.view.onError(what, exception);
    }

    @Override
    public void onFailure(String message, Object... args) {
        outer.view.onMessage(message);
    }

    @Override
    public void onFinish(Object... args) {
        outer.view.onFinish();
    }
}
