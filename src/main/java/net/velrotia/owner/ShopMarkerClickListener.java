/*
 * Shows a clickable info window with the matching shop's name above the tapped map marker. Tapping
 * the window opens that shop's details.
 */
package net.velrotia.owner;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;

import net.velrotia.owner.domain.ServiceShopsMap;
import net.velrotia.owner.media.DensityUtil;

class ShopMarkerClickListener implements BaiduMap.OnMarkerClickListener{

    final ShopsMapActivity activity;

    ShopMarkerClickListener(ShopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers and shops are parallel lists, where the marker at index i belongs to the shop at
        // index i. Both lists must therefore be filled in the same order.
        int count = activity.markers.size();
        for (int i=0; i<count; i++) {
            // An identity comparison finds the exact marker object, and a marker not in the list
            // shows no window.
            if (activity.markers.get(i) == marker) {
                ServiceShopsMap shop = activity.shops.get(i);
                View view = activity.createInfoView(shop.getName());
                view.setOnClickListener(new ShopInfoWindowClickListener(this, shop));
                LatLng point = marker.getPosition();
                // The negative offset lifts the window 30 dp above the marker point, converted to
                // pixels for the screen density.
                activity.infoWindow = new InfoWindow(view, point, -1 * DensityUtil.dip2px(activity, 30.0F));
                activity.baiduMap.showInfoWindow(activity.infoWindow);
                break;
            }

        }
        // Returning true marks every marker click as handled.
        return true;
    }
}
