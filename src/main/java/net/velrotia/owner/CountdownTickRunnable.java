package net.velrotia.owner;

class CountdownTickRunnable implements Runnable {
    final LoginCountdownTask task;

    CountdownTickRunnable(LoginCountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Posted once for every non-final second; the display change is in updateButtonText.
        task.activity.updateButtonText();
    }
}
