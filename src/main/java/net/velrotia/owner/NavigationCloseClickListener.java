/*
 * Closes NavigationActivity by calling finish whenever the bound view is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class NavigationCloseClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    NavigationCloseClickListener(NavigationActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
