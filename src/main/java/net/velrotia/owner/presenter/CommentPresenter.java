package net.velrotia.owner.presenter;

import net.velrotia.owner.model.CommentInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.CommentView;

public class CommentPresenter implements IndexedContract {
    private String orderId;
    private RestInteractor interactor;
    CommentView view;

    public CommentPresenter(String orderId, CommentView view) {
        this.orderId = orderId;
        this.view = view;

    }

    /**
     * A new interactor is built for each page, so load() cancels only the latest page request.
     */
    @Override
    public void select(int pageNum) {
        interactor = new CommentInteractor(orderId, pageNum);
        interactor.request(new CommentCallback(this));
    }

    @Override
    public void load() {
        // load() expects select() to have run first, because until then interactor is null.
        interactor.cancelRequest();
    }

}
