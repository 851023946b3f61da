/*
 * Runs on the UI thread after the history records are deleted. It empties the adapter and swaps
 * the history list for the empty-history view.
 */
package net.velrotia.owner;

import android.view.View;

class SearchClearRunnable implements Runnable {
    
    final SearchClearThread thread;
    SearchClearRunnable(SearchClearThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.listener.activity.historyAdapter.clear();
        thread.listener.activity.emptyHistoryView.setVisibility(View.VISIBLE);
        thread.listener.activity.historyContainer.setVisibility(View.GONE);
    }
}
