/*
 * Handles a loaded LocationEntity. It stores the entity on CityActivity and reads the saved
 * cityCode preference. It then either binds the location service to get a fresh fix or shows the
 * stored city name.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.media.PreferenceHelper;

import rx.functions.Action1;

class CityLocationAction implements Action1 {
    final CityActivity activity;

    CityLocationAction(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        onLocationLoaded((LocationEntity) object);
    }

    public void onLocationLoaded(LocationEntity locationEntity) {
        activity.locationData = locationEntity;

        activity.currentCityCode = PreferenceHelper.getString(activity.getApplicationContext(), "cityCode", "");

        // When no city code is saved or no location is stored, nothing usable is cached, so the
        // location service is bound. Otherwise the cached city text is shown right away.
        if (TextUtils.isEmpty(activity.currentCityCode) || activity.locationData == null) {
            activity.bindLocationService();
        } else {
            activity.mLocationCityTV.setText(activity.locationData.city);
        }
    }
}
