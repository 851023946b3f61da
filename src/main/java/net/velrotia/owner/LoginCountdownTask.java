/*
 * Timer task for the login code countdown. Each run decrements countdownSeconds and posts a tick
 * update, or, at zero, cancels the timer and posts the finish runnable.
 */
package net.velrotia.owner;

import java.util.TimerTask;

class LoginCountdownTask extends TimerTask {
    final LoginActivity activity;

    LoginCountdownTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        --activity.countdownSeconds;
        if (activity.countdownSeconds == 0) {
            activity.timer.cancel();
            activity.handler.post(new CountdownFinishRunnable(this));
            // Reset for the next countdown: starting from 59 gives 58 ticks (58 down to 1) and
            // then the finish on the 59th run.
            activity.countdownSeconds = 59;
        } else {
            activity.handler.post(new CountdownTickRunnable(this));
        }
    }
}
