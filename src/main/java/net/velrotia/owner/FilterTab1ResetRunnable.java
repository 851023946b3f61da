/*
 * Closes the activity's filter popup, reached through the listener, when the handler runs the
 * delayed post.
 */
package net.velrotia.owner;

class FilterTab1ResetRunnable implements Runnable {
    
    final FilterTab1ClickListener listener;
    FilterTab1ResetRunnable(FilterTab1ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mShuaiXuanBtn.dismissPopup();
    }
}
