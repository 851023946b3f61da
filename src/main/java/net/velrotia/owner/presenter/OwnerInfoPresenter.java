/*
 * Sends single-field updates of an owner's info, each through a new OwnerInfoInteractor built from
 * the owner id, a field key and its new value. Real-name and gender updates share one interactor
 * field, so cancel stops only the most recently started request. Results reach the ReloadCallback
 * through one callback class per field.
 */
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
    public void updateRealName(String realName) {
        interactor = new OwnerInfoInteractor(ownerId, "realName", realName);
        interactor.request(new OwnerInfoRealNameCallback(this));
    }

    @Override
    public void updateGender(boolean male) {
        // true sends "1" as the "gender" value and false sends "0".
        int gender = male ? 1 : 0;
        interactor = new OwnerInfoInteractor(ownerId, "gender", String.valueOf(gender));
        interactor.request(new OwnerInfoGenderCallback(this));
    }

    @Override
    public void cancel() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
