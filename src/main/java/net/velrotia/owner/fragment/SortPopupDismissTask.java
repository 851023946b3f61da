/*
 * Deferred task from SortItemClickListener that closes the mSortBtn popup on ShopsFragment.
 */
package net.velrotia.owner.fragment;

class SortPopupDismissTask implements Runnable {

    final SortItemClickListener parent;

    SortPopupDismissTask(SortItemClickListener parentVal) {
        parent=parentVal;
    }

    @Override
    public void run() {
        parent.shopsFragment.mSortBtn.dismissPopup();
    }

}
