/*
 * Subscribe action for an Observable that emits the location stored by the application's map
 * component, then completes.
 */
package net.velrotia.owner;

import net.velrotia.map.LocationEntity;

import rx.Observable;
import rx.Subscriber;

class MapResultSubscribeAction implements Observable.OnSubscribe {
    
    final SearchResultActivity activity;
    MapResultSubscribeAction(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        // The raw OnSubscribe hands over an Object, which is cast to a LocationEntity subscriber
        // here.
        subscribeMapData((Subscriber<? super LocationEntity>) object);
    }

    public void subscribeMapData(Subscriber<? super LocationEntity> subscriber) {
        // Loading runs on whichever thread subscribes, and whatever loadLocation returns is
        // emitted unchanged.
        subscriber.onNext(((AndroidApplication) activity.getApplication()).getMapComponent().getLocationStorage().loadLocation());
        // onCompleted follows the single onNext, so subscribers receive exactly one item.
        subscriber.onCompleted();
    }
}
