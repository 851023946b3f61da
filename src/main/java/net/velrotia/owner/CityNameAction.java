/*
 * RxJava callback that takes a city name as an untyped value, casts it to String and hands it to
 * the city activity as its result.
 */
package net.velrotia.owner;

import rx.functions.Action1;

class CityNameAction implements Action1  {
  final CityActivity activity;

  CityNameAction(CityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object cityName) {
    // A value that is not a String fails here with a ClassCastException.
    applyCityName((String)cityName);
  }

  public void applyCityName(String cityName) {
    activity.returnCityResult(cityName);
  }
}
