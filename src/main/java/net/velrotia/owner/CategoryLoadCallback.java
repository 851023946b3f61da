/*
 * Receives categories from the presenter and pre-checks those named in the activity's
 * comma-separated current selection. It then emits the whole list once to the subscriber and
 * completes it.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import java.util.List;

import net.velrotia.owner.bean.MainCategory;
import net.velrotia.owner.view.MainCategoryCallback;

class CategoryLoadCallback implements MainCategoryCallback{

    final CategoryLoadOnSubscribe loader;
    final rx.Subscriber subscriber;

    CategoryLoadCallback(CategoryLoadOnSubscribe loader, rx.Subscriber subscriber) {
        this.loader = loader;
        this.subscriber = subscriber;
    }

    @Override
    public void onMainCategories(List<MainCategory> categories) {
        // A null or empty selection skips the marking, so every category keeps the checked state
        // it arrived with.
        if (!TextUtils.isEmpty(loader.activity.currentSelection)) {
            // Example: "Wash,Repair" splits into two names, and each category whose name equals
            // one of them exactly is checked.
            String[] selected = loader.activity.currentSelection.split(",");
            for (MainCategory category : categories) {
                for (String select : selected) {
                    if (select.equals(category.getName())) {
                        category.setChecked(true);
                    }
                }
            }
        }

        subscriber.onNext(categories);
        subscriber.onCompleted();
    }
}
