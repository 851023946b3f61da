/*
 * Posted on fragment.handler 100 ms after the second filter tab is clicked; when run, it calls
 * close() on the fragment's mShuaiXuanBtn.
 */
package net.velrotia.owner.fragment;

class ShopsFilterSecondResetTask implements Runnable {
    final ShopsFilterSecondClickListener listener;

    ShopsFilterSecondResetTask(ShopsFilterSecondClickListener shopsFilterSecondClickListener) {
        this.listener = shopsFilterSecondClickListener;
    }

    @Override
    public void run() {
        this.listener.fragment.mShuaiXuanBtn.close();
    }
}
