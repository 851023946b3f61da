/*
 * Starts and cancels the remote version check, and supplies the installed version code that the
 * check compares against. The constructor binds one AppVersionInteractor to appId. open() sends
 * its request with a new AppVersionCallback that reports to the package-private view, and close()
 * cancels it.
 */
package net.velrotia.owner.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import net.velrotia.owner.model.AppVersionInteractor;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.view.ResultCallback;

public class AppVersionPresenter implements DrawerContract {


    private RestInteractor interactor;
    /**
     * Package-private so AppVersionCallback can deliver results to it.
     */
    ResultCallback view;
    private String appId;
    private Context context;

    public AppVersionPresenter(ResultCallback view, String appId, Context context) {
        this.view = view;
        this.appId = appId;
        interactor = new AppVersionInteractor(this.appId);
        this.context = context;
    }

    @Override
    public void open() {
        interactor.request(new AppVersionCallback(this));
    }

    @Override
    public void close() {
        if (interactor != null) {
            interactor.cancelRequest();
        }
    }

    /**
     * Reads versionCode for this app's own package through the application context. Any exception
     * leaves -1, which AppVersionCallback treats as unknown.
     */
    final int getVersionCode(){
        int versionCode = -1;
        try {
            PackageManager packageManager = context.getApplicationContext()
                    .getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext()
                    .getPackageName(), 0);
            versionCode = packageInfo.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
