/*
 * Handler that clears MainActivity.backPressedOnce on every message, whatever its what value, so a
 * delayed message resets the flag once its delay passes.
 */
package net.velrotia.owner;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.backPressedOnce = false;
    }
}
