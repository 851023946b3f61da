/*
 * Runs on the login activity's handler when the countdown reaches zero, making getCodeBtn
 * clickable again and setting its text to get_code_again.
 */
package net.velrotia.owner;

class CountdownFinishRunnable implements Runnable {
    final LoginCountdownTask task;

    CountdownFinishRunnable(LoginCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.getCodeBtn.setClickable(true);
        task.activity.getCodeBtn.setText(R.string.get_code_again);
    }
}
