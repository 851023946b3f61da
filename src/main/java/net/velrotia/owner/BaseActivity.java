/*
 * Common base for screens, adding two network checks that both read the active network from the
 * connectivity service and return false when there is none.
 */
package net.velrotia.owner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentActivity;

/**
 * 所有页面的基类，提供网络状态的查询
 */
public class BaseActivity extends FragmentActivity {

    /**
     * 当前活动网络是否可用；没有活动网络时返回 false
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * 当前活动网络是否已连接；正在连接中的网络不算已连接
     */
    public boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A missing connectivity service gives null here, which both checks treat the same as having
     * no network.
     */
    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
