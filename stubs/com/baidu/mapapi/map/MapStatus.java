/* Stand-in for Baidu map SDK's MapStatus: a snapshot of the stand-in map, holding the region it shows. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLngBounds bound;

    MapStatus(LatLngBounds bound) {
        this.bound = bound;
    }
}
