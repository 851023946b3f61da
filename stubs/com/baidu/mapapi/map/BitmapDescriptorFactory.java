/* Stand-in for Baidu map SDK's BitmapDescriptorFactory: makes BitmapDescriptors from drawable resources. */
package com.baidu.mapapi.map;

import android.content.Context;

public final class BitmapDescriptorFactory {

    /** 解码图片用的 Context，由第一个创建的 MapView 设置 */
    static Context context;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
