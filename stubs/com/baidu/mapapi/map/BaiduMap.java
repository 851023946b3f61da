/* Stand-in for Baidu map SDK's BaiduMap: keeps the markers, map status, info window and listeners it is given; taps and drags on its MapView reach the listeners. */
package com.baidu.mapapi.map;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<Marker>();
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;

    /** 百度地图默认以北京天安门为中心，缩放级别 12 */
    private LatLng target = new LatLng(39.914935, 116.403119);
    private float zoom = 12f;

    /** 当前手势的按下位置和上一个位置 */
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        if (overlay instanceof Marker) {
            markers.add((Marker) overlay);
        }
        return overlay;
    }

    /** 移除所有覆盖物和信息窗口 */
    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    /** 没有动画，直接设置 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** bound 为 MapView 当前尺寸下显示的区域 */
    public MapStatus getMapStatus() {
        double halfWidth = mapView.getWidth() / 2.0 * degreesPerPixel();
        double halfHeight = mapView.getHeight() / 2.0 * degreesPerPixel();
        return new MapStatus(new LatLngBounds(
                new LatLng(target.latitude + halfHeight, target.longitude + halfWidth),
                new LatLng(target.latitude - halfHeight, target.longitude - halfWidth)));
    }

    /**
     * The window is only stored here and nothing ever draws it, whereas the SDK shows the window's
     * view above the map at its position.
     */
    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * MapView 收到的触摸：拖动平移地图中心，轻点时把最上面被点中的标记交给点击监听；每个事件都交给触摸监听。
     */
    void onTouch(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only a one-finger drag moves the centre; there is no pinch zoom or rotation, both of
        // which the SDK's map supports.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
                if (Math.abs(x - downX) > slop || Math.abs(y - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    double d = degreesPerPixel();
                    // 手指向右下拖动，中心点向左上移动
                    target = new LatLng(target.latitude + (y - lastY) * d, target.longitude - (x - lastX) * d);
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !dragging && markerClickListener != null) {
            Marker marker = markerAt(x, y);
            if (marker != null) {
                markerClickListener.onMarkerClick(marker);
            }
        }
    }

    /** 图标锚点在底部中间，点击区域为锚点上方 48dp 见方；多个命中时取 zIndex 最大、最后添加的 */
    private Marker markerAt(float x, float y) {
        float size = 48 * mapView.getResources().getDisplayMetrics().density;
        double d = degreesPerPixel();
        Marker hit = null;
        for (Marker marker : markers) {
            double px = mapView.getWidth() / 2.0 + (marker.getPosition().longitude - target.longitude) / d;
            double py = mapView.getHeight() / 2.0 - (marker.getPosition().latitude - target.latitude) / d;
            if (Math.abs(x - px) <= size / 2 && y <= py && y >= py - size
                    && (hit == null || marker.zIndex >= hit.zIndex)) {
                hit = marker;
            }
        }
        return hit;
    }

    /** 每像素对应的经纬度跨度，按 256 像素瓦片的墨卡托缩放级别近似 */
    private double degreesPerPixel() {
        // Latitude gets the same scale as longitude; at zoom 12 this is 360 / (256 × 4096) ≈
        // 0.000343 degrees per pixel.
        return 360.0 / (256 * Math.pow(2, zoom));
    }
}
