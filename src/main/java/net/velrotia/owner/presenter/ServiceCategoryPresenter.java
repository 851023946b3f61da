/*
 * Loads service categories. The constructor creates one ServiceCategoryInteractor, and each
 * refresh() reuses it with a new ServiceCategoryCallback. The class never cancels the request.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.ServiceCategoryInteractor;
import net.velrotia.owner.view.ServiceCategoryView;

public class ServiceCategoryPresenter implements Refreshable {


    ServiceCategoryView view;
    private RestInteractor interactor;

    public ServiceCategoryPresenter(ServiceCategoryView view) {
        this.view = view;
        interactor = new ServiceCategoryInteractor();
    }

    @Override
    public void refresh() {
        interactor.request(new ServiceCategoryCallback(this));
    }

}
