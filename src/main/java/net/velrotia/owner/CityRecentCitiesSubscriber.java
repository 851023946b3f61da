/*
 * Receives the recent-city list and passes it to the activity for display; when the stream
 * completes it asks the activity to load the full city list.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.data.repository.RecentCityRepository;

import rx.Subscriber;

class CityRecentCitiesSubscriber extends Subscriber<List<RecentCityRepository>>  {
  final CityActivity activity;

  CityRecentCitiesSubscriber(CityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted() {
    activity.loadCityList();
  }

  @Override
  public void onError(Throwable e) {
    // Errors are only printed.
    e.printStackTrace();
  }

  @Override
  public void onNext(List<RecentCityRepository> cities) {
    activity.showRecentCities(cities);
  }
}
