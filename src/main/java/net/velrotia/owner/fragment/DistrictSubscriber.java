/*
 * Receives the district response for ShopsFragment and hands its area list to showDistricts.
 */
package net.velrotia.owner.fragment;

import java.util.List;

import net.velrotia.owner.data.vo.DistrictVO;
import net.velrotia.owner.domain.DistrictEntity;

import rx.Subscriber;

class DistrictSubscriber extends Subscriber<DistrictVO> {

    final ShopsFragment shopsFragment;

    DistrictSubscriber(ShopsFragment shopsFragment1) {
        shopsFragment=shopsFragment1;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed, so the district list on screen stays as it was.
        throwable.printStackTrace();
    }

    @Override
    public void onNext(DistrictVO districtVO) {
        DistrictVO.Data data = districtVO.getData();
        List<DistrictEntity> list = data.getAreaList();
        // A null or empty area list is ignored, so showDistricts is only called with at least one
        // district.
        if(list != null && !list.isEmpty()) {
            shopsFragment.showDistricts(list);
        }
    }
}
