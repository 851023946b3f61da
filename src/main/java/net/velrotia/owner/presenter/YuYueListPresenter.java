/*
 * Pages through one owner's reservations. A single GetYuYueListInteractor is bound to ownerId in
 * the constructor and reused for every page. select() sets the page and sends, and clear()
 * cancels.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.GetYuYueListInteractor;
import net.velrotia.owner.view.AppointmentListCallback;

public class YuYueListPresenter implements SelectorContract {

    private String ownerId;
    AppointmentListCallback view;
    private GetYuYueListInteractor interactor;

    public YuYueListPresenter(AppointmentListCallback view, String ownerId) {
        this.view = view;
        this.ownerId = ownerId;
        interactor = new GetYuYueListInteractor(this.ownerId);
    }

    @Override
    public void select(int pageNum) {
        // The page must be set before request(), because the same interactor serves every page.
        interactor.setPageNum(pageNum);
        interactor.request(new YuYueListCallback(this));
    }

    @Override
    public void clear() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }

}
