/*
 * Turns a drag on the shop map into a new shop search. It records where the finger went down and
 * where it last moved. On release, if the finger travelled far enough, it reloads shops around the
 * center of the visible map area.
 */
package net.velrotia.owner;

import android.view.MotionEvent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;

class ShopsMapTouchListener implements BaiduMap.OnMapTouchListener {

    final ShopsMapActivity activity;

    ShopsMapTouchListener(ShopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // lastX and lastY hold the down position. currentX and currentY hold the latest x and y.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.lastX = event.getX();
                activity.lastY = event.getY();
                // 按下时重置移动位置，避免点击被当作拖动
                activity.currentX = event.getX();
                activity.currentY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                activity.currentX = event.getX();
                activity.currentY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float x = Math.abs(activity.currentX - activity.lastX);
                float y = Math.abs(activity.currentY - activity.lastY);
                // The threshold is 50 pixels on either axis. A move from (100,100) to (160,120)
                // gives an x distance of 60, so shops reload. A move to (130,140) gives 30 and 40,
                // so nothing reloads.
                if (x > 50 || y > 50) {
                    LatLng latLng  = activity.baiduMap.getMapStatus().bound.getCenter();
                    if (latLng != null) {
                        // The center is sent as "longitude,latitude", with longitude first.
                        activity.loadShops(latLng.longitude + "," + latLng.latitude);
                    }
                }
                break;
        }
    }
}
