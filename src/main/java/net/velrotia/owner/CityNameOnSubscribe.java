/*
 * Saves the stored location's city name and code through CityActivity.saveCity, then emits the
 * city name once and completes. locationData must be non-null when this is subscribed.
 */
package net.velrotia.owner;

import rx.Observable;
import rx.Subscriber;

class CityNameOnSubscribe implements Observable.OnSubscribe {
    final CityActivity activity;

    CityNameOnSubscribe(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        subscribeCityName((Subscriber<? super String>) object);
    }

    public void subscribeCityName(Subscriber<? super String> subscriber) {

        activity.saveCity(activity.locationData.city, activity.locationData.cityCode);

        subscriber.onNext(activity.locationData.city);
        subscriber.onCompleted();
    }
}
