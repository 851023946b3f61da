/* Stand-in for Baidu map SDK's OverlayOptions: the base of the options BaiduMap.addOverlay builds an Overlay from. */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Overlay newOverlay();
}
