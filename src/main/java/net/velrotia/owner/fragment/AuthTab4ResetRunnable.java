/*
 * Deferred task posted by AuthTab4ClickListener that closes the mShuaiXuanBtn popup, reaching
 * ShopsFragment through the listener.
 */
package net.velrotia.owner.fragment;

class AuthTab4ResetRunnable  implements Runnable {

    final AuthTab4ClickListener owner;

    AuthTab4ResetRunnable(AuthTab4ClickListener ownerVal) {
        owner=ownerVal;
    }

    @Override
    public void run() {
        owner.shopsFragment.mShuaiXuanBtn.dismissPopup();
    }
}
