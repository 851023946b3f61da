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
    public void submitInfo(String mileage, String content, String ownerId) {
        // The interactor takes mileage, content and ownerId in the same order that submitInfo
        // receives them.
        interactor = new ReportInteractor(mileage, content, ownerId);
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
