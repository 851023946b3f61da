/*
 * Publishes a demand for an owner by building a PublishDemandInteractor from the owner id and the
 * given DemandEntity, then starting its uploadFile call. The interactor is kept so that refresh
 * can cancel the upload. Calling refresh before any showDemand does nothing.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.DemandEntity;
import net.velrotia.owner.model.PublishDemandInteractor;
import net.velrotia.owner.view.DurationCallback;

/**
 * 发布需求Presenter
 */
public class PublishDemandPresenter implements DemandContract {

    private PublishDemandInteractor interactor;

    private String ownerId;

    DurationCallback view;

    public PublishDemandPresenter(String ownerId, DurationCallback view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void showDemand(DemandEntity demandEntities) {
        interactor = new PublishDemandInteractor(ownerId, demandEntities);
        interactor.uploadFile(new PublishDemandCallback(this));
    }

    @Override
    public void refresh() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }
}
