/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab6ResetRunnable implements Runnable {
    
    final FilterTab6ClickListener listener;
    FilterTab6ResetRunnable(FilterTab6ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
