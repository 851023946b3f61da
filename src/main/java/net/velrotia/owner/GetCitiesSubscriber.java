/*
 * Feeds the outcome of a city-list request into a CityActivity's views. onNext extracts the cities
 * and shows them, or shows the failure panel when extraction yields null. onError hides the
 * loading panel, shows the failure panel and logs the error. onCompleted only hides the loading
 * panel.
 */
package net.velrotia.owner;

import android.view.View;

import java.util.List;

import net.velrotia.owner.data.city.CityListExtractor;
import net.velrotia.owner.data.vo.GetCitiesVO;
import net.velrotia.owner.domain.CityEntity;

import rx.Subscriber;

class GetCitiesSubscriber extends Subscriber<GetCitiesVO> {

    final CityActivity activity;

    GetCitiesSubscriber(CityActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompleted() {
        activity.mLoadingRL.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        activity.mLoadingRL.setVisibility(View.GONE);
        activity.mFailureRL.setVisibility(View.VISIBLE);
        CityActivity.LOGGER.error(e.getMessage(), e);
    }

    @Override
    public void onNext(GetCitiesVO getCitiesVO) {
        List<CityEntity> cities = new CityListExtractor().extractCities(getCitiesVO);
        if (cities != null) {
            activity.showCities(cities);
        } else {
            activity.mFailureRL.setVisibility(View.VISIBLE);
        }
    }
}
