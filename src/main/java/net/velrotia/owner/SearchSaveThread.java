/*
 * Saves a search query as a SearchHistory record stamped with the current time, on a background
 * thread, but only when no record with the same content exists.
 */
package net.velrotia.owner;

import net.velrotia.owner.bean.SearchHistory;

class SearchSaveThread extends Thread {
    
    final SearchActivity activity;
    final String query;
    SearchSaveThread(SearchActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public void run() {
        // A duplicate query saves nothing and posts no UI update, so the existing entry keeps its
        // original time.
        if (SearchHistory.find(SearchHistory.class, "content = ?", query).size() <= 0) {
            SearchHistory history = new SearchHistory(query, System.currentTimeMillis());
            history.save();
            activity.runOnUiThread(new SearchSaveRunnable(this, history));
        }
    }
}
