/*
 * Finishes the tutorial activity when its close view is clicked.
 */
package net.velrotia.owner;

import android.view.View;

class TutorialCloseListener implements View.OnClickListener {
    final TutorialActivity activity;

    TutorialCloseListener(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
