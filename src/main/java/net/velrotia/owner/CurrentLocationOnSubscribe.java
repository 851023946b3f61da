/*
 * Emits whatever CityActivity's locationStorage.loadLocation returns, null included, and then
 * completes. The load runs on the subscribing thread, so the caller decides the scheduling.
 */
package net.velrotia.owner;

import net.velrotia.map.LocationEntity;

import rx.Observable;
import rx.Subscriber;

class CurrentLocationOnSubscribe implements Observable.OnSubscribe {
    final CityActivity activity;

    CurrentLocationOnSubscribe(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        subscribeLocation((Subscriber<? super LocationEntity>) object);
    }

    public void subscribeLocation(Subscriber<? super LocationEntity> subscriber) {
        subscriber.onNext(activity.locationStorage.loadLocation());
        subscriber.onCompleted();
    }
}
