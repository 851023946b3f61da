/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab3ResetRunnable implements Runnable {
    
    final FilterTab3ClickListener listener;
    FilterTab3ResetRunnable(FilterTab3ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
