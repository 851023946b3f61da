/*
 * Reaches the view through the thread's presenter and reports done, then finish, in that order.
 */
package net.velrotia.owner.presenter;

class SplashTaskRunnable implements Runnable {
    final SplashThread thread;

    SplashTaskRunnable(SplashThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.presenter.view.onDone();
        thread.presenter.view.onFinish();
    }
}
