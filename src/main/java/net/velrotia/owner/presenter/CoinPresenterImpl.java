/*
 * Loads the repair-coin history page by page and hands each outcome to CoinView. loadCoins builds
 * a new XiucheCoinInteractor for the owner and the page, and a CoinCallback passes start, success,
 * failure, exception and finish on to the view. Only the latest request is kept: each call cancels
 * the one before it.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.XiucheCoin;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.XiucheCoinInteractor;
import net.velrotia.owner.view.CoinView;

/**
 * 修车币明细Presenter：通过 XiucheCoinInteractor 分页加载，结果交给 CoinView
 */
public class CoinPresenterImpl implements CoinPresenter {

    private String ownerId;

    /**
     * The request in flight or the most recent one; null before the first load.
     */
    private RestInteractor interactor;

    /**
     * Package-private and never reassigned here; every callback reads it when it fires.
     */
    CoinView view;

    public CoinPresenterImpl(String ownerId, CoinView view) {
        this.ownerId = ownerId;
        this.view = view;
    }

    @Override
    public void loadCoins(int page) {
        // A new page replaces the previous request, which is cancelled first.
        if (interactor != null) {
            interactor.cancelRequest();
        }
        interactor = new XiucheCoinInteractor(ownerId, page);
        // Page 1 is a fresh load and any later page is appended, so loadCoins(2) passes loadMore
        // true while loadCoins(1) passes false.
        interactor.request(new CoinCallback(page > 1));
    }

    /**
     * 把一次加载的结果转给视图。
     */
    private class CoinCallback implements ModelCallback<XiucheCoin> {

        private final boolean loadMore;

        CoinCallback(boolean loadMore) {
            this.loadMore = loadMore;
        }

        @Override
        public void onStart() {
            view.showLoading();
        }

        @Override
        public void onSuccess(XiucheCoin data, Object... args) {
            // Passes on the loadMore flag fixed at request time, so the view knows whether to
            // replace or append.
            view.onCoinsLoaded(data, loadMore);
        }

        @Override
        public void onFailure(String msg, Object... args) {
            view.onLoadFailed(msg);
        }

        @Override
        public void onException(int reason, Exception e, Object... args) {
            view.onLoadError(reason, e);
        }

        @Override
        public void onFinish(Object... args) {
            // Pairs with showLoading in onStart, so the indicator is cleared after success,
            // failure or exception alike.
            view.hideLoading();
        }
    }
}
