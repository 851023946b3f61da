/*
 * Handles marker taps on the NavigationActivity Baidu map; it builds a Button with the
 * bg_shops_name background and black text, then answers true for every marker.
 */
package net.velrotia.owner;

import android.graphics.Color;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class NavigationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final NavigationActivity activity;

    NavigationMarkerClickListener(NavigationActivity act) {
        activity = act;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Button button = new Button(activity.getApplicationContext());
        button.setBackgroundResource(R.drawable.bg_shops_name);
        button.setTextColor(Color.BLACK);
        return true;
    }
}
