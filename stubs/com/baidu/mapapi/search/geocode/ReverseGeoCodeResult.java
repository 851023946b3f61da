/* Stand-in for Baidu map SDK's ReverseGeoCodeResult: only the type of the reverse-geocode callback; no caller asks for reverse geocoding. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {

    ReverseGeoCodeResult() {
    }
}
