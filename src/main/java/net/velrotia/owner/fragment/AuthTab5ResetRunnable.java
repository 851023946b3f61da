/*
 * Deferred task posted by AuthTab5ClickListener that closes the mShuaiXuanBtn popup, reaching
 * ShopsFragment through the listener.
 */
package net.velrotia.owner.fragment;

class AuthTab5ResetRunnable  implements Runnable {

    final AuthTab5ClickListener owner;

    AuthTab5ResetRunnable(AuthTab5ClickListener ownerVal) {
        owner=ownerVal;
    }

    @Override
    public void run() {
        owner.shopsFragment.mShuaiXuanBtn.dismissPopup();
    }
}
