/*
 * Timer task that toggles SearchActivity's soft keyboard through InputMethodManager, with
 * HIDE_NOT_ALWAYS as the hide flag. It runs on the Timer's own thread, not the UI thread.
 */
package net.velrotia.owner;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchToggleInputTask extends TimerTask {
    
    final SearchActivity activity;
    SearchToggleInputTask(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
