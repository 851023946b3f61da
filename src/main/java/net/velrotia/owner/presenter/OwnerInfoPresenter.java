package net.velrotia.owner.presenter;

import net.velrotia.owner.model.OwnerInfoInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ReloadCallback;

/**
 * 车主个人信息Presenter
 */
public class OwnerInfoPresenter implements LoadingView {

    private RestInteractor interactor;

    private String ownerId;

    ReloadCallback view;

    public OwnerInfoPresenter(String ownerId, ReloadCallback view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        // The message text is sent as the new "realName" value.
        interactor = new OwnerInfoInteractor(ownerId, "realName", message);
        interactor.request(new OwnerInfoRealNameCallback(this));
    }

    @Override
    public void setLoading(boolean flag) {
        // A true flag sends "1" as the "gender" value and false sends "0".
        int gender = flag ? 1 : 0;
        interactor = new OwnerInfoInteractor(ownerId, "gender", String.valueOf(gender));
        interactor.request(new OwnerInfoGenderCallback(this));
    }

    @Override
    public void init() {
        // Each update replaces the interactor, so only the most recent request is cancelled.
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
