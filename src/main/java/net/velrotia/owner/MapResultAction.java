/*
 * Rx callback that stores a received location on SearchResultActivity and then asks the activity
 * to show its fragment.
 */
package net.velrotia.owner;

import net.velrotia.map.LocationEntity;

import rx.functions.Action1;

class MapResultAction implements Action1 {
    
    final SearchResultActivity activity;
    MapResultAction(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        // The raw Action1 hands over an Object, which is cast here; anything other than a
        // LocationEntity throws ClassCastException.
        applyMapResult((LocationEntity) object);
    }

    public void applyMapResult(LocationEntity locationEntity) {
        // The location is assigned first, so it is already set when showFragment runs.
        activity.location = locationEntity;
        activity.showFragment();
    }
}
