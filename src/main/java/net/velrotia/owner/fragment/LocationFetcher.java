/*
 * Observable source that reads the stored location from the application's map component and emits
 * whatever loadLocation returns, then completes. It does not start a fresh location fix.
 */
package net.velrotia.owner.fragment;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.AndroidApplication;

import rx.Observable;
import rx.Subscriber;

class LocationFetcher  implements Observable.OnSubscribe {

    final ShopsFragment shopsFragment;

    LocationFetcher(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void call(Object obj) {
        // The raw OnSubscribe receives an untyped subscriber, which is cast here to one that
        // accepts LocationEntity.
        fetchLocation((Subscriber<? super LocationEntity>)obj);
    }

    public void fetchLocation(Subscriber<? super LocationEntity> subscriber) {
        LocationEntity entity = ((AndroidApplication) shopsFragment.activity.getApplication()).getMapComponent()
                .getLocationStorage().loadLocation();
        subscriber.onNext(entity);
        subscriber.onCompleted();
    }

}
