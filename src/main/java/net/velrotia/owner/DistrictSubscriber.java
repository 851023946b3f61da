/*
 * Receives the district lookup result for SearchResultActivity and builds the district popup from
 * the result's area list.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.data.vo.DistrictVO;
import net.velrotia.owner.domain.DistrictEntity;

import rx.Subscriber;

class DistrictSubscriber extends Subscriber<DistrictVO> {
    
    final SearchResultActivity activity;
    DistrictSubscriber(SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Completion and errors are ignored, so a failed request leaves the popup as it was.
     */
    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable throwable) {}

    @Override
    public void onNext(DistrictVO districtVO) {
        List<DistrictEntity> list = districtVO.getData().getAreaList();
        // A null or empty area list leaves setupDistrictPopup uncalled.
        if (null != list && !list.isEmpty()) {
            activity.setupDistrictPopup(list);
        }
    }
}
