/*
 * Takes a city name from an RxJava stream and passes it to CityActivity.returnCityResult. call
 * casts the untyped item to String first.
 */
package net.velrotia.owner;

import rx.functions.Action1;

class CityChangeAction implements Action1 {
    final CityActivity activity;

    CityChangeAction(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        onCitySelected((String) object);
    }

    public void onCitySelected(String city) {
        activity.returnCityResult(city);
    }
}
