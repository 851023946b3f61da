/* Stand-in for Baidu map SDK's BaiduMapNavigation: app navigation always fails as if Baidu Maps were not installed; web navigation opens the route page in a browser. */
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    private BaiduMapNavigation() {
    }

    /**
     * This always throws, even where Baidu Maps is installed; the SDK opens the app's navigation
     * in that case.
     */
    public static void openBaiduMapNavi(NaviParaOption option, Context context)
            throws BaiduMapAppNotSupportNaviException {
        throw new BaiduMapAppNotSupportNaviException("BaiduMap app is not installed.");
    }

    public static void openWebBaiduMapNavi(NaviParaOption option, Context context) {
        if (option == null || context == null || option.startPoint == null || option.endPoint == null) {
            throw new IllegalArgumentException("para or context can not be null.");
        }
        Uri uri = Uri.parse("http://api.map.baidu.com/direction?mode=driving&output=html&src=velrotia"
                + "&origin=" + place(option.startPoint, option.startName)
                + "&destination=" + place(option.endPoint, option.endName));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 例如 latlng:30.2784,120.1383|name:我的位置 */
    private static String place(LatLng point, String name) {
        String place = "latlng:" + point.latitude + "," + point.longitude;
        if (name != null && name.length() > 0) {
            place += "|name:" + name;
        }
        return Uri.encode(place);
    }
}
