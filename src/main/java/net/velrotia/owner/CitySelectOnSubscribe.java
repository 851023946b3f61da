/*
 * Saves a city picked from the list, using its name and the code from getBaiduCode, then emits the
 * name once and completes. Each subscription saves again and emits exactly one item.
 */
package net.velrotia.owner;

import net.velrotia.owner.domain.CityEntity;

import rx.Observable;
import rx.Subscriber;

class CitySelectOnSubscribe implements Observable.OnSubscribe {
    final CityActivity activity;
    final CityEntity entity;

    CitySelectOnSubscribe(CityActivity activity, CityEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void call(Object object) {
        subscribeCityEntity((Subscriber<? super String>) object);
    }

    public void subscribeCityEntity(Subscriber<? super String> subscriber) {
        activity.saveCity(entity.getName(), entity.getBaiduCode());

        subscriber.onNext(entity.getName());
        subscriber.onCompleted();
    }
}
