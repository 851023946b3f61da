/*
 * Starts a new background SearchClearThread on each click, so stored search history is deleted off
 * the UI thread.
 */
package net.velrotia.owner;

import android.view.View;

class SearchClearHistoryClickListener implements View.OnClickListener {
    
    final SearchActivity activity;
    SearchClearHistoryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SearchClearThread(SearchClearHistoryClickListener.this).start();
    }
}
