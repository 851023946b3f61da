/*
 * Uploads a header icon for userId. Each call builds a new HeaderIconInteractor for the file name
 * and sends it through uploadFile. No reference is kept, so the upload cannot be cancelled here.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.HeaderIconInteractor;
import net.velrotia.owner.view.RefreshCallback;

public class HeaderIconPresenter implements ErrorListener {

    private String userId;
    RefreshCallback view;


    public HeaderIconPresenter(String userId, RefreshCallback view) {
        this.userId = userId;
        this.view = view;
    }

    @Override
    public void uploadHeaderIcon(String fileName) {
        //Do upload headIcon:
        HeaderIconInteractor interactor = new HeaderIconInteractor(userId, fileName);
        interactor.uploadFile(new HeaderIconCallback(this));
    }

}
