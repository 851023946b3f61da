/* Stand-in for Baidu map SDK's MapView: a plain View that draws no map; it holds its BaiduMap and hands it touches. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
        rememberContext(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rememberContext(context);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rememberContext(context);
    }

    private static void rememberContext(Context context) {
        if (BitmapDescriptorFactory.context == null) {
            BitmapDescriptorFactory.context = context.getApplicationContext() != null
                    ? context.getApplicationContext() : context;
        }
    }

    public BaiduMap getMap() {
        return map;
    }

    /** 不画缩放按钮，无事可做 */
    public void showZoomControls(boolean show) {
    }

    /** 不画比例尺，无事可做 */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /**
     * Every event is consumed and handed to the map so it sees the whole gesture, but this view
     * draws no map, unlike the SDK's.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return true;
    }
}
