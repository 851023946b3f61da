/*
 * Passes each step of the service category request that ServiceCategoryPresenter.refresh() sends
 * to its ServiceCategoryView: load start, the category list, exception codes, failure messages and
 * finish.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.ServiceCategoryVO;

class ServiceCategoryCallback implements ModelCallback {

    final ServiceCategoryPresenter presenter;

    ServiceCategoryCallback(ServiceCategoryPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onSuccess(Object data, Object[] args) {
        handleCategories((ServiceCategoryVO.Data)data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Only the categories field of the response reaches the view; any other field in the data
     * object is not used.
     */
    public void handleCategories(ServiceCategoryVO.Data data, Object... args) {
        presenter.view.onServiceCategoryList(data.getCategories());
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        presenter.view.onMessage(msg);

    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
