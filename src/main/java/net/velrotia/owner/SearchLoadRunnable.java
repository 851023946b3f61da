/*
 * Applies loaded search history on the UI thread. A null or empty list shows the empty-history
 * view; otherwise the list container is shown and the adapter receives the list.
 */
package net.velrotia.owner;

import android.view.View;

import java.util.List;

class SearchLoadRunnable implements Runnable {
    
    final SearchLoadThread thread;
    final List list;
    SearchLoadRunnable(SearchLoadThread thread, List list) {
        this.thread = thread;
        this.list = list;
    }

    @Override
    public void run() {
        if (list == null || list.isEmpty()) {
            thread.activity.emptyHistoryView.setVisibility(View.VISIBLE);
            thread.activity.historyContainer.setVisibility(View.GONE);
            return;
        }
        // Each path sets one view visible and the other gone, so the container and the empty view
        // never show together after a load.
        thread.activity.historyContainer.setVisibility(View.VISIBLE);
        thread.activity.emptyHistoryView.setVisibility(View.GONE);
        thread.activity.historyAdapter.setData(list);
    }
}
