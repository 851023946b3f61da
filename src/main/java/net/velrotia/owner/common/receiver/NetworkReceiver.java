/*
 * On each broadcast, checks the active connection and, if one is available, posts a
 * NetworkStatusEvent on the app EventBus marking it available. The event also flags Wi-Fi (the
 * field named wikiAvailable) and mobile links that are connected or connecting. When there is no
 * usable connection only a warning is logged and nothing is posted, so subscribers hear of
 * connections but never of losses.
 */
package net.velrotia.owner.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.velrotia.owner.common.EventBus;
import net.velrotia.owner.common.event.NetworkStatusEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkReceiver extends BroadcastReceiver {

    private static final Logger LOG = LoggerFactory.getLogger(NetworkReceiver.class.getName());

    @Override
    public void onReceive(Context context, Intent intent) {
        //获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            NetworkStatusEvent event = new NetworkStatusEvent();
            event.available = true;
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // getNetworkInfo can return null on devices without that network type, so a null state
            // simply leaves the flag false.
            NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
            // CONNECTING counts too, so a flag can be set before that link actually carries
            // traffic.
            if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                event.wikiAvailable = true;
                LOG.info("wiki可用");
            }
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
            if (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                event.mobileAvailable = true;
                LOG.info("移动网络可用");
            }
            // Posted only after both flags are settled, so subscribers see the full state in one
            // event.
            EventBus.getInstance().post(event);
            LOG.info("网络可用");

        } else {
            LOG.warn("网络不可用");
        }
    }

}
