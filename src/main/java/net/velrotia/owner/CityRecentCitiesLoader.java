/*
 * Observable source that reads every stored recent-city record in one ORM Select query and emits
 * the whole list once, then completes.
 */
package net.velrotia.owner;

import com.orm.query.Select;

import java.util.List;

import net.velrotia.owner.data.repository.RecentCityRepository;

import rx.Observable;
import rx.Subscriber;

class CityRecentCitiesLoader implements Observable.OnSubscribe  {
  final CityActivity activity;

  CityRecentCitiesLoader(CityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object subscriber) {
    loadRecentCities((Subscriber<? super List<RecentCityRepository>>) subscriber);
  }

  public void loadRecentCities(Subscriber<? super List<RecentCityRepository>> subscriber) {
    try {
      // An empty table gives an empty list, which is still emitted.
      List<RecentCityRepository> cities = Select.from(RecentCityRepository.class).list();
      subscriber.onNext(cities);
      subscriber.onCompleted();
    } catch (Exception e) {
      // A query exception goes to onError instead of escaping call.
      subscriber.onError(e);
      subscriber.onCompleted();
    }
  }
}
