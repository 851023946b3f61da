/*
 * Receives the result of the version check that AppVersionPresenter.open() sends and passes each
 * step of the request to the presenter's view. On success it parses the server's version number
 * and compares it with the installed code from presenter.getVersionCode(). It then reports through
 * view.onResult whether an update exists, and if so packs the download url, remark, name and code
 * into a VersionInfo.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.event.VersionInfo;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.model.ModelCallback;
import net.velrotia.owner.model.vo.AppVersionVO;

class AppVersionCallback implements ModelCallback {

    /**
     * Package-private presenter whose view field receives every callback below.
     */
    final AppVersionPresenter presenter;

    AppVersionCallback(AppVersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data, Object[] args) {
        handleVersion((AppVersionVO.Data) data, args);
    }

    @Override
    public void onStart() {
        presenter.view.onLoadStart();
    }

    /**
     * Example: server "7" with local 5 gives onResult(true, info with code 7); server "5" with
     * local 5 gives onResult(false, null).
     */
    public void handleVersion(AppVersionVO.Data data, Object... args) {
        String version_num = data.getVersionNum();
        //Compare with existing version:
        int code = 0;
        try {
            code = Integer.valueOf(version_num);
            int localVersion = presenter.getVersionCode();
            // A local code of -1 means the package lookup failed, so no update is offered,
            // whatever the server sends.
            if (localVersion>-1&&localVersion < code) {
                String url = data.getDownUrl();
                VersionInfo versionInfo = new VersionInfo(url, data.getRemark(), data.getVersionName(), code, false);
                presenter.view.onResult(true, versionInfo);
                Logger2.warn("服务端版本已更新versionName:" + data.getVersionName());
            } else {
                presenter.view.onResult(false, null);
                Logger2.debug("版本无需更新");
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onException(int code, Exception e, Object[] args) {
        presenter.view.onError(code, e);
    }

    @Override
    public void onFailure(String msg, Object[] args) {
        presenter.view.onMessage(msg);

    }

    @Override
    public void onFinish(Object[] args) {
        presenter.view.onFinish();
    }
}
