/*
 * Redraws the shop map from a shop search result. On a successful response that has data, it
 * clears everything from the map and hands the returned shop list to the activity to add markers.
 */
package net.velrotia.owner;

import java.util.ArrayList;

import net.velrotia.owner.data.vo.ServiceShopsMapVO;
import net.velrotia.owner.domain.ServiceShopsMap;

class ShopsMapSubscriber extends rx.Subscriber<ServiceShopsMapVO>{
    final ShopsMapActivity activity;

    ShopsMapSubscriber(ShopsMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(ServiceShopsMapVO serviceShopsMapVO) {
        // A null, failed or data-less response leaves the existing markers in place, and errors
        // are only printed.
        if (serviceShopsMapVO != null && serviceShopsMapVO.isSuccess()) {
            ServiceShopsMapVO.Data data = serviceShopsMapVO.getData();
            if (data != null) {
                activity.baiduMap.clear();
                ArrayList<ServiceShopsMap> shops = data.getShopList();
                activity.addShopMarkers(shops);
            }
        }
    }
}
