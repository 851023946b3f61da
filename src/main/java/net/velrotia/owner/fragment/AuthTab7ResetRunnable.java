/*
 * Deferred task posted by AuthTab7ClickListener that closes the mShuaiXuanBtn popup, reaching
 * ShopsFragment through the listener.
 */
package net.velrotia.owner.fragment;

class AuthTab7ResetRunnable  implements Runnable {

    final AuthTab7ClickListener owner;

    AuthTab7ResetRunnable(AuthTab7ClickListener ownerVal) {
        owner=ownerVal;
    }

    @Override
    public void run() {
        owner.shopsFragment.mShuaiXuanBtn.dismissPopup();
    }
}
