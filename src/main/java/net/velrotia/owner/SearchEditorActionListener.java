/*
 * On the keyboard's Done action, hides the soft keyboard for SearchActivity's search field and
 * runs the activity's search; other actions are left unhandled.
 */
package net.velrotia.owner;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    
    final SearchActivity activity;
    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        if (id == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the search field's window token before performSearch
            // is called.
            imm.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            activity.performSearch();
            // Returning true consumes Done; returning false for other actions lets default editor
            // handling run.
            return true;
        }
        return false;
    }
}
