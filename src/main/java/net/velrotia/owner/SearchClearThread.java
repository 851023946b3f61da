/*
 * Deletes every SearchHistory record on this thread, then posts SearchClearRunnable so that the
 * view changes happen on the UI thread.
 */
package net.velrotia.owner;

import net.velrotia.owner.bean.SearchHistory;

class SearchClearThread extends Thread {
    
    final SearchClearHistoryClickListener listener;
    SearchClearThread(SearchClearHistoryClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        SearchHistory.deleteAll(SearchHistory.class);
        listener.activity.runOnUiThread(new SearchClearRunnable(this));
    }
}
