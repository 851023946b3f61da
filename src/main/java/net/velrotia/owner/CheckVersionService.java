/*
 * Runs a one-shot update check as a started service. onCreate builds an AppVersionInteractor for
 * this package, and onStartCommand sends the request with the service itself as the ModelCallback.
 * onSuccess passes the returned AppVersionVO.Data to handleVersionData, which compares the
 * server's numeric version with the installed versionCode. When the server's version is newer, it
 * posts a VersionInfo on the InstanceHolder bus. The success, exception and failure paths each end
 * with stopSelf.
 */
package net.velrotia.owner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.velrotia.owner.event.VersionInfo;
import net.velrotia.owner.model.AppVersionInteractor;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.RestInteractor;
import net.velrotia.owner.model.vo.AppVersionVO;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;

public class CheckVersionService extends Service implements ModelCallback {

    private RestInteractor versionInteractor;

    @Override
    public void onSuccess(Object result, Object[] params) {
        handleVersionData((AppVersionVO.Data) result, params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        versionInteractor = new AppVersionInteractor(getPackageName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        versionInteractor.request(this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart() {
        Logger2.debug("开始检测版本");
    }

    public void handleVersionData(AppVersionVO.Data data, Object... params) {
        String verision = data.getVersionNum();
        try {
            // Integer.valueOf throws for a non-numeric version string; the catch below absorbs
            // that, and the service still stops.
            int newVersionCode = Integer.valueOf(verision);
            int currentVersionCode = getVersionCode();
            // The -1 check skips any update when the installed code could not be read. Example:
            // installed 12 and server "15" posts a VersionInfo; server "12" or "9" only logs.
            if (currentVersionCode > -1 && currentVersionCode < newVersionCode) {
                String downUrl = data.getDownUrl();
                // Boolean.valueOf gives true only for the text "true" in any case; null or any
                // other text means the update is not forced.
                boolean forcedUpdate = Boolean.valueOf(data.getForcedUpdate());
                VersionInfo versionInfo = new VersionInfo(downUrl, data.getRemark(), data.getVersionName(), newVersionCode, forcedUpdate);
                InstanceHolder.getInstance().post(versionInfo);
                Logger2.warn("服务端版本已更新versionName:" + data.getVersionName());
            } else {
                Logger2.debug("版本无需更新");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.stopSelf();
    }

    @Override
    public void onException(int errorCode, Exception ex, Object... params) {
        Logger2.error(ex.getMessage());
        this.stopSelf();
    }

    @Override
    public void onFailure(String msg, Object... opationts) {
        Logger2.error(msg);
        this.stopSelf();
    }

    @Override
    public void onFinish(Object... params) {
        Logger2.debug("版本检测完毕");
    }

    private int getVersionCode() {
        // Stays -1 when the package lookup throws, and handleVersionData then treats the check as
        // needing no update.
        int code = -1;
        try {
            code = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }
}
