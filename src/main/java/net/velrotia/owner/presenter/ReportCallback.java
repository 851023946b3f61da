/*
 * Relays a report submission made by ReportPresenter.submitInfo to that presenter's LoadCallback.
 * Each of the five ModelCallback methods forwards to one view method. The view is reached through
 * outer at every call, so the presenter's view field is read at the moment each event arrives.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ReportVO;

/**
 * 报告提交回调处理。
 */
class ReportCallback implements ModelCallback<ReportVO.Data> {

    // 持接外部类引用
    final ReportPresenter outer;

    ReportCallback(ReportPresenter outer) {
        this.outer = outer;
    }

    /**
     * Success is reported through onEmpty. The reply data is not read, so a null reply does not
     * throw.
     */
    public void handleReport(ReportVO.Data data, Object... args) {
        outer.view.onEmpty();
    }

    @Override
    public void onSuccess(ReportVO.Data data, Object... args) {
        handleReport(data, args);
    }

    @Override
    public void onStart() {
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
