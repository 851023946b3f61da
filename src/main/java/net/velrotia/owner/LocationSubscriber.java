/*
 * Handles a received location on the start screen by saving it through the application's map
 * component. If no city is stored yet, it records the city and city code. It then continues to the
 * guide-page check.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.media.PreferenceHelper;

class LocationSubscriber implements rx.functions.Action1<LocationEntity> {

    final StartActivity activity;

    LocationSubscriber(StartActivity activity) {
        this.activity = activity;
    }


    @Override
    public void call(LocationEntity locationEntity) {
        onLocationReceived(locationEntity);
    }

    public void onLocationReceived(LocationEntity event) {

        // 保存定位结果
        AndroidApplication application = (AndroidApplication) activity.getApplication();
        application.getMapComponent().getLocationStorage().saveLocation(event);

        // 尚未保存城市时，记录定位到的城市
        if (TextUtils.isEmpty(PreferenceHelper.getString(activity.getApplicationContext(), "city", ""))) {
            PreferenceHelper.putString(activity.getApplicationContext(), "city", event.city);
            PreferenceHelper.putString(activity.getApplicationContext(), "cityCode", event.cityCode);
        }

        activity.checkGuidePage();
    }
}
