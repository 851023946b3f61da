package net.velrotia.owner.presenter;

/**
 * 启动页等待线程：停留 SPLASH_MILLIS 毫秒后，回到主线程通知视图完成
 */
class SplashThread extends Thread {

    /**
     * 启动页最少停留的时间
     */
    static final long SPLASH_MILLIS = 1500;

    final SplashPresenter presenter;

    SplashThread(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(SPLASH_MILLIS);
        } catch (InterruptedException e) {
            // An interrupt ends the wait early; the view is still told it is done.
            Thread.currentThread().interrupt();
        }
        presenter.handler.post(new SplashTaskRunnable(this));
    }
}
