/*
 * Opens the main screen and finishes the start activity, so the start screen is removed from the
 * back stack.
 */
package net.velrotia.owner;

import android.content.Intent;

class StartMainRunnable implements Runnable {

    final StartActivity activity;

    StartMainRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
