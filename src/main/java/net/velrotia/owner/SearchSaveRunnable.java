/*
 * On the UI thread, shows the history container, hides the empty-history view and adds the newly
 * saved record to the adapter, so the list appears even when it was empty before.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.bean.SearchHistory;

class SearchSaveRunnable implements Runnable {
    
    final SearchSaveThread thread;
    final net.velrotia.owner.bean.SearchHistory history;
    SearchSaveRunnable(SearchSaveThread thread, net.velrotia.owner.bean.SearchHistory history) {
        this.thread = thread;
        this.history = history;
    }

    @Override
    public void run() {
        thread.activity.historyContainer.setVisibility(View.VISIBLE);
        thread.activity.emptyHistoryView.setVisibility(View.GONE);
        thread.activity.historyAdapter.addHistory(history);
    }
}
