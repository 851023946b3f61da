/*
 * checkVersion signals load start, then starts a SplashThread holding this presenter. The Handler
 * field binds to the Looper of the thread that constructs the presenter.
 */
package net.velrotia.owner.presenter;

import android.os.Handler;

import net.velrotia.owner.view.DoneCallback;

public class SplashPresenter implements SplashContract {
    Handler handler = new Handler();
    DoneCallback view;
    public SplashPresenter(DoneCallback view) {
        this.view = view;
    }

    @Override
    public void init() {

    }

    @Override
    public void checkVersion(String currentVersion) {
        view.onLoadStart();
        SplashThread thread = new SplashThread(this);
        thread.start();
    }

}
