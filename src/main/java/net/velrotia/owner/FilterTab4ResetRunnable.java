/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab4ResetRunnable implements Runnable {
    
    final FilterTab4ClickListener listener;
    FilterTab4ResetRunnable(FilterTab4ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
