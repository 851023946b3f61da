/*
 * Runs when the observable is subscribed. It builds a presenter whose callback feeds this
 * subscriber, then asks the presenter to reload, so each subscription starts a fresh category
 * load.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.presenter.CategoryPresenter2;

class CategoryLoadOnSubscribe implements rx.Observable.OnSubscribe {

    final SelectServiceCategoryActivity activity;

    CategoryLoadOnSubscribe(SelectServiceCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe receives an Object, which is cast to the subscriber that expects
        // category lists.
        loadCategories((rx.Subscriber<? super List<MainCategory>>) o);
    }

    public void loadCategories(rx.Subscriber<? super List<MainCategory>> subscriber) {
        CategoryPresenter2 presenter = new CategoryPresenter2(new CategoryLoadCallback(this, subscriber));
        presenter.reload();
    }
}
