/* Stand-in for Baidu map SDK's Overlay: the base of what BaiduMap.addOverlay returns. */
package com.baidu.mapapi.map;

public abstract class Overlay {

    Overlay() {
    }
}
