/*
 * Deferred task from CategoryItemClickListener that closes the service-category popup, reaching
 * ShopsFragment through the listener and its CategoriesLoadedListener.
 */
package net.velrotia.owner.fragment;

class CategoryPopupDismissTask implements Runnable {

    final CategoryItemClickListener parent;

    CategoryPopupDismissTask(CategoryItemClickListener parentVal) {
        parent=parentVal;
    }

    @Override
    public void run() {
        parent.parent.shopsFragment.mServiceCategoryBtn.dismissPopup();
    }

}
