/*
 * Receives location fixes for CityActivity. Each fix is stored on the activity and its city is
 * shown. A null fix or an error shows a fixed failure text instead. On completion it unbinds the
 * location service, guarded by serviceBound and a non-null connection.
 */
package net.velrotia.owner;

import net.velrotia.map.LocationEntity;

import rx.Subscriber;

class CityLocationSubscriber extends Subscriber<LocationEntity> {
    final CityActivity activity;

    CityLocationSubscriber(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        if (activity.serviceBound && activity.serviceConnection != null) {
            activity.unbindService(activity.serviceConnection);
            // Clearing the flag keeps a later completion from unbinding again, which the platform
            // rejects for a connection that is no longer bound.
            activity.serviceBound = false;
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.mLocationCityTV.setText("定位失败");
    }

    @Override
    public void onNext(LocationEntity loc) {
        activity.locationData = loc;
        if (activity.locationData != null) {

            activity.mLocationCityTV.setText(activity.locationData.city);


        } else {
            activity.mLocationCityTV.setText("定位失败");

        }
    }
}
