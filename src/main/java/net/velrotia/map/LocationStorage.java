/*
 * Persists one LocationEntity as a Gson JSON string under a single key in a private
 * SharedPreferences file. Each save replaces the previous location, and load returns the latest
 * one.
 */
package net.velrotia.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class LocationStorage {
    private static final String PREFS_NAME = "location";
    private static final String PREFS_KEY = "location_key";

    private Context context;
    private Gson gson;

    public LocationStorage(Context context) {
        this.context = context;
        gson = new Gson();
    }

    public boolean saveLocation(LocationEntity locationData) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);

        String locationJson = gson.toJson(locationData);

        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFS_KEY, locationJson);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public LocationEntity loadLocation() {
        SharedPreferences sp = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE);
        String locationJson = sp.getString(PREFS_KEY, null);
        // A missing or empty entry yields null without attempting to parse.
        if (!TextUtils.isEmpty(locationJson)) {
            return gson.fromJson(locationJson, LocationEntity.class);
        }
        return null;
    }
}
