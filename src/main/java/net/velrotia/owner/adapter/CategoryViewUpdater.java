/*
 * Runs on the main thread to put a freshly built set of category views into a shop row and record
 * them on the shop. It resets the shop's cached view list to hold the new views and replaces the
 * children of the categories layout. It then switches the row between horizontal and vertical
 * arrangement according to how many views there are.
 */
package net.velrotia.owner.adapter;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

class CategoryViewUpdater implements Runnable {

    final ServiceShopAdapter.CategoryViewLoader loader;
    final List views;

    CategoryViewUpdater(ServiceShopAdapter.CategoryViewLoader categoryViewLoader, List viewList) {
        loader = categoryViewLoader;
        views = viewList;
    }

    @Override
    public void run() {
        // On first use the new list itself becomes the cache, so the addAll below is skipped to
        // avoid adding the list to itself. When the new list is empty, the old cache is still
        // cleared but the layout keeps its old children.
        if (loader.shop.getCacheViewList() == null) {
            loader.shop.setCacheViewList(views);
        } else if (loader.shop.getCacheViewList().size() > 0) {
            loader.shop.getCacheViewList().clear();
        }

        if (!views.isEmpty()) {
            if (loader.shop.getCacheViewList() != views) {
                loader.shop.getCacheViewList().addAll(views);
            }
            loader.categoriesLayout.removeAllViews();

            for (View v : (List<View>) views) {
                loader.categoriesLayout.addView(v);
            }


            int height = loader.outer.categoryRowHeight;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);

            // Seven or more views give a vertical layout with the rating bar pushed down by
            // categoryRowMargin; six or fewer give a horizontal one. Both cases set the rating bar
            // height to categoryRowHeight.
            if (views.size() > 6) {
                loader.orientationLayout.setOrientation(LinearLayout.VERTICAL);
                lp.topMargin = loader.outer.categoryRowMargin;
                loader.ratingBar.setLayoutParams(lp);

            } else {
                loader.orientationLayout.setOrientation(LinearLayout.HORIZONTAL);
                loader.ratingBar.setLayoutParams(lp);

            }

        }
    }
}
