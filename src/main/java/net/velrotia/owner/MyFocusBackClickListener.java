/*
 * Back click listener that leaves the screen by finishing MyFocusActivity.
 */
package net.velrotia.owner;

import android.view.View;

class MyFocusBackClickListener implements View.OnClickListener {
    final MyFocusActivity activity;

    MyFocusBackClickListener(MyFocusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
