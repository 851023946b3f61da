/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab2ResetRunnable implements Runnable {
    
    final FilterTab2ClickListener listener;
    FilterTab2ResetRunnable(FilterTab2ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
