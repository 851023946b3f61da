/*
 * Routes each category selection to MainActivity.clickClose, the same method the close button's
 * listener calls.
 */
package net.velrotia.owner;

import net.velrotia.owner.fragment.SelectCategoryFragment;

class MainCategoryCloseListener implements SelectCategoryFragment.SelectCategoryCallback {
    final MainActivity activity;

    MainCategoryCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCategorySelected() {
        activity.clickClose();
    }
}
