/*
 * Observable source that saves a chosen recent city through the city activity and then emits that
 * city's name once. The click listener subscribes it on a new thread, so saveCity runs off the
 * main thread.
 */
package net.velrotia.owner;

import net.velrotia.owner.data.repository.RecentCityRepository;

import rx.Observable;
import rx.Subscriber;

class CitySaveOnSubscribe implements Observable.OnSubscribe  {
  final RecentCityRepository repository;
  final RecentCityClickListener listener;

  CitySaveOnSubscribe(RecentCityClickListener listener,RecentCityRepository repository) {
    this.listener = listener;
    this.repository = repository;
  }

  @Override
  public void call(Object subscriber) {
    saveAndEmit((Subscriber<? super String>)subscriber);
  }

  public void saveAndEmit(Subscriber<? super String> subscriber) {
    // The activity is reached through the listener that created this source.
    listener.activity.saveCity(repository.name, repository.baiduCode);
    // The name is emitted only after saveCity returns.
    subscriber.onNext(repository.name);
    subscriber.onCompleted();
  }
}
