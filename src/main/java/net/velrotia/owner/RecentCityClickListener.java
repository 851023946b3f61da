/*
 * Handles a tap on a recent city. If it differs from the current city, it saves the city on a new
 * thread and returns its name to the activity on the main thread.
 */
package net.velrotia.owner;

import net.velrotia.owner.adapter.RecentCityAdapter;
import net.velrotia.owner.data.repository.RecentCityRepository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class RecentCityClickListener implements RecentCityAdapter.CitySelectListener  {
  final CityActivity activity;

  RecentCityClickListener(CityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCitySelected(RecentCityRepository city) {
    // Picking the city that is already current does nothing, so the screen stays open.
    if (!activity.isCurrentCity(city.name, city.baiduCode)) {
      // subscribeOn runs CitySaveOnSubscribe on a new thread, and observeOn delivers the emitted
      // name to RecentCityNameAction on the main thread.
      Observable.create(new CitySaveOnSubscribe(this,city)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecentCityNameAction(this));
    }
  }
}
