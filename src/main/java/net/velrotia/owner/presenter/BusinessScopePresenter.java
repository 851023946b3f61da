/*
 * Fetches the business scope map for one cmId. The constructor binds a BusinessScopeInteractor to
 * it, start() sends the request with a fresh BusinessScopeCallback, and stop() cancels it.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.BusinessScopeInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.StringMapCallback;

public class BusinessScopePresenter implements Startable {

    private RestInteractor interactor;
    /**
     * Package-private so BusinessScopeCallback can reach it.
     */
    StringMapCallback view;

    public BusinessScopePresenter(String cmId, StringMapCallback view) {
        this.view = view;
        interactor = new BusinessScopeInteractor(cmId);
    }

    @Override
    public void start() {
        interactor.request(new BusinessScopeCallback(this));
    }

    @Override
    public void stop() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
