/*
 * Starts navigation in the Baidu Map app and, when that attempt throws
 * BaiduMapAppNotSupportNaviException, falls back to the activity's web navigation instead.
 */
package net.velrotia.owner;

import android.view.View;

import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;

class NavigationStartClickListener implements View.OnClickListener {
    final NavigationActivity activity;

    NavigationStartClickListener(NavigationActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.openBaiduNavi();
        } catch (BaiduMapAppNotSupportNaviException e) {
            activity.openWebNavi();
        }
    }
}
