/*
 * RxJava callback that takes a recent city's name as an untyped value, casts it to String and
 * returns it as the city activity's result.
 */
package net.velrotia.owner;

import rx.functions.Action1;

class RecentCityNameAction implements Action1  {
  final RecentCityClickListener listener;

  RecentCityNameAction(RecentCityClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void call(Object cityName) {
    applyRecentCityName((String)cityName);
  }

  public void applyRecentCityName(String cityName) {
    // The activity is reached through the click listener that created this action.
    listener.activity.returnCityResult(cityName);
  }
}
