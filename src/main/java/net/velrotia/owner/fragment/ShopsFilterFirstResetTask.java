/*
 * Posted on fragment.handler 100 ms after the first filter tab is clicked; when run, it calls
 * close() on the fragment's mShuaiXuanBtn.
 */
package net.velrotia.owner.fragment;

class ShopsFilterFirstResetTask implements Runnable {
    final ShopsFilterFirstClickListener listener;

    ShopsFilterFirstResetTask(ShopsFilterFirstClickListener shopsFilterFirstClickListener) {
        this.listener = shopsFilterFirstClickListener;
    }

    @Override
    public void run() {
        this.listener.fragment.mShuaiXuanBtn.close();
    }
}
