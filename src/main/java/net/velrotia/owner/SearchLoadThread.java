/*
 * Queries all SearchHistory records off the UI thread, newest first by time descending, then
 * passes the list to SearchLoadRunnable on the UI thread.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.bean.SearchHistory;

class SearchLoadThread extends Thread {
    
    final SearchActivity activity;
    SearchLoadThread(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final List list = SearchHistory.find(SearchHistory.class, null, null, null, "time desc", null);
        activity.runOnUiThread(new SearchLoadRunnable(this, list));
    }
}
