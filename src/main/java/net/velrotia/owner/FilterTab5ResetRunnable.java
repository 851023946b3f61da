/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab5ResetRunnable implements Runnable {
    
    final FilterTab5ClickListener listener;
    FilterTab5ResetRunnable(FilterTab5ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
