/*
 * Posted on fragment.handler 100 ms after the third filter tab is clicked; when run, it calls
 * close() on the fragment's mShuaiXuanBtn.
 */
package net.velrotia.owner.fragment;

class ShopsFilterThirdResetTask implements Runnable {
    final ShopsFilterThirdClickListener listener;

    ShopsFilterThirdResetTask(ShopsFilterThirdClickListener shopsFilterThirdClickListener) {
        this.listener = shopsFilterThirdClickListener;
    }

    @Override
    public void run() {
        this.listener.fragment.mShuaiXuanBtn.close();
    }
}
