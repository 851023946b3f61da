/*
 * Receives a demand's details from an Rx stream and fills the publish form with them: category
 * code, remark text, vehicle ids and name, and service mode. Errors are only printed, and a
 * response without data changes nothing.
 */
package net.velrotia.owner;

import android.text.TextUtils;

import net.velrotia.owner.data.vo.DemandDetailVO;

import rx.Subscriber;

/**
 * 需求详情数据的回调处理
 */
class DemandDetailCallback extends Subscriber<DemandDetailVO> {

    final PublishDemandActivity activity;

    DemandDetailCallback(PublishDemandActivity activity) {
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
    public void onNext(DemandDetailVO demandDetailVO) {
        DemandDetailVO.Data demand = demandDetailVO.getData();
        if (demand != null) {
            activity.categoryCode = demand.getProject();
            activity.mRemarkET.setText(demand.getDesInfo());

            activity.vehicleId = String.valueOf(demand.getVehicleId());
            activity.ownerVehicleId = String.valueOf(demand.getOwnerVehicleId());
            activity.mVehicleET.setText(demand.getVehicleName());

            // Finds the demand's service mode in the service_mode_key array by a linear search.
            // The first match sets serviceModeIndex; with no match the index keeps its earlier
            // value, so the field shows that older entry.
            String serviceMode = demand.getServiceMode();
            String[] serviceModes = activity.getResources().getStringArray(R.array.service_mode_key);
            int length = serviceModes.length;
            for (int i = 0; i < length; i++) {
                if (TextUtils.equals(serviceMode, serviceModes[i])) {
                    activity.serviceModeIndex = i;
                    break;
                }
            }
            activity.mServiceModeET.setText(serviceModes[activity.serviceModeIndex]);

            activity.mRemarkET.setText(demand.getDesInfo());
        }
    }
}
