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
     * A new interactor is built for each page, so cancel() cancels only the latest page request.
     */
    @Override
    public void loadPage(int pageNum) {
        interactor = new CommentInteractor(orderId, pageNum);
        interactor.request(new CommentCallback(this));
    }

    @Override
    public void cancel() {
        // cancel() expects loadPage() to have run first, because until then interactor is null.
        interactor.cancelRequest();
    }

}
