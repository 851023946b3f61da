package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ReportInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.LoadCallback;

/**
 * 报告提交Presenter
 */
public class ReportPresenter implements VehicleSubmitter {

    private RestInteractor interactor;

    LoadCallback view;

    public ReportPresenter(LoadCallback view) {
        this.view = view;
    }

    @Override
    public void submitInfo(String ownerId, String content, String qq) {
        // The interactor takes ownerId, content and qq in the same order that submitInfo receives
        // them.
        interactor = new ReportInteractor(ownerId, content, qq);
        interactor.request(new ReportCallback(this));
    }

    @Override
    public void reset() {
        // The interactor is null until submitInfo runs, and only the latest submission is
        // cancelled.
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
