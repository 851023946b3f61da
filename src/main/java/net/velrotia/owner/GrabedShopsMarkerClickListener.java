/*
 * Scrolls the shop list to the row index stored under "position" in a tapped map marker's extra
 * bundle. A null marker, a missing bundle or the default of -1 leaves the list where it is.
 */
package net.velrotia.owner;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class GrabedShopsMarkerClickListener implements BaiduMap.OnMarkerClickListener {

    final GrabedShopsActivity activity;

    GrabedShopsMarkerClickListener(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null) {
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                int position = bundle.getInt("position", -1);
                if (position > -1) {
                    activity.mServiceShopsLV.setSelection(position);
                }
            }
        }
        // Returning false does not mark the tap as consumed, so the map's own marker handling
        // still runs.
        return false;
    }
}
