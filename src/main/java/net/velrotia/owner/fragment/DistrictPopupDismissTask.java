/*
 * Deferred task from DistrictItemClickListener that closes the mDistrictBtn popup on
 * ShopsFragment.
 */
package net.velrotia.owner.fragment;

class DistrictPopupDismissTask implements Runnable {

    final DistrictItemClickListener parent;

    DistrictPopupDismissTask(DistrictItemClickListener parentVal) {
        parent=parentVal;
    }

    @Override
    public void run() {
        parent.shopsFragment.mDistrictBtn.dismissPopup();
    }

}
