/* Stand-in for Baidu map SDK's GeoCoder: geocodes against the places in the class-path resource backend/seed.json and answers its listener synchronously. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    /** seed.json 的结构：{"places": [{"city", "district", "address", "latitude", "longitude"}, ...]} */
    private static class Seed {
        List<Place> places;
    }

    private static class Place {
        String city;
        String district;
        String address;
        double latitude;
        double longitude;
    }

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * 取第一个城市相同、地址包含所查地址或被其包含的地点；城市末尾的“市”不计。
     * 没有时答 RESULT_NOT_FOUND。已销毁或参数不全时返回 false，不回调。
     */
    public boolean geocode(GeoCodeOption option) {
        if (destroyed || option == null || option.city == null || option.address == null) {
            return false;
        }
        String city = cityName(option.city);
        String address = option.address.trim();
        GeoCodeResult result = null;
        if (address.length() > 0) {
            for (Place place : loadPlaces()) {
                if (place.city != null && place.address != null && cityName(place.city).equals(city)
                        && (place.address.contains(address) || address.contains(place.address))) {
                    result = new GeoCodeResult(new LatLng(place.latitude, place.longitude),
                            place.city + (place.district == null ? "" : place.district) + place.address);
                    break;
                }
            }
        }
        if (result == null) {
            result = new GeoCodeResult(null, null);
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        // The listener runs before geocode returns, on the caller's thread, whereas the SDK
        // answers later from a server request.
        if (listener != null) {
            listener.onGetGeoCodeResult(result);
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static String cityName(String city) {
        city = city.trim();
        // Dropping a trailing 市 lets 杭州市 and 杭州 match each other.
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    /** 资源不存在或读不出时没有地点 */
    private static List<Place> loadPlaces() {
        InputStream in = GeoCoder.class.getClassLoader().getResourceAsStream("backend/seed.json");
        if (in == null) {
            return new ArrayList<Place>();
        }
        try {
            Seed seed = new Gson().fromJson(new InputStreamReader(in, "UTF-8"), Seed.class);
            return seed == null || seed.places == null ? new ArrayList<Place>() : seed.places;
        } catch (IOException e) {
            return new ArrayList<Place>();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
