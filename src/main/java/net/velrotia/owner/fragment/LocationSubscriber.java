/*
 * Receives location results for ShopsFragment and passes each entity to updateLocationInfo.
 * Completion or error closes the loading dialog and unbinds the location service.
 */
package net.velrotia.owner.fragment;

import net.velrotia.map.LocationEntity;

import rx.Subscriber;

class LocationSubscriber   extends Subscriber<LocationEntity> {

    final ShopsFragment shopsFragment;

    LocationSubscriber(ShopsFragment shopsFragment1){
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onCompleted() {
        shopsFragment.loadingDialog.dismiss();
        // Unbinding only while bound prevents a second unbindService call. Clearing the flag makes
        // ToggleClickListener bind again on the next tap.
        if(shopsFragment.locationConnection != null && shopsFragment.locationBound) {
            shopsFragment.activity.unbindService(shopsFragment.locationConnection);
            shopsFragment.locationBound = false;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the text changes, then the same cleanup as in onCompleted runs.
        shopsFragment.addrTV.setText("定位失败");
        onCompleted();
    }

    @Override
    public void onNext(LocationEntity entity) {
        shopsFragment.location = entity;
        shopsFragment.updateLocationInfo();
    }

}
