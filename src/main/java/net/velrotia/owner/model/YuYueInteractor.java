/*
 * Submits a reservation with a service shop. The params object given to the constructor is read
 * when postParams builds the body. Its fields map to the keys serviceShopId, ownerId,
 * ownerVehicleId, reservationDate and serviceCategorys, and to memo only when a remark is present.
 * Responses reach modelCallback as data on success, a message on server failure, or an exception
 * for a null body or a transport error.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.bean.YuYueReqParams;
import net.velrotia.owner.model.vo.YuYueVO;

public class YuYueInteractor extends AbsNetworkInteractor<YuYueVO> {

    private static final String REQUEST_FLAG = YuYueInteractor.class.getSimpleName();

    /**
     * Only the reference is kept, and its fields are read when postParams runs. Changes made to
     * the object after construction still reach the body.
     */
    private YuYueReqParams mYuYueReqParams;

    public YuYueInteractor(YuYueReqParams mYuYueReqParams) {
        this.mYuYueReqParams = mYuYueReqParams;
    }

    @Override
    String getUrl() {
        return "https://api.carowner.example/owner/reservation/createReservation.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> postParams = new HashMap<>();
        postParams.put("serviceShopId", mYuYueReqParams.mServiceShopId);
        postParams.put("ownerId", mYuYueReqParams.mOwnerId);
        postParams.put("ownerVehicleId", mYuYueReqParams.mVehicleId);
        postParams.put("reservationDate", mYuYueReqParams.mTime);
        postParams.put("serviceCategorys", mYuYueReqParams.mServiceCategory);
        // TextUtils.isEmpty is true for both a null and a zero-length remark, so in either case
        // the memo key is omitted entirely.
        if (!TextUtils.isEmpty(mYuYueReqParams.mRemark)) {
            postParams.put("memo", mYuYueReqParams.mRemark);
        }
        return postParams;
    }

    @Override
    Class getClazz() {
        return YuYueVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    @Override
    public void onSuccess(YuYueVO yuYueVO) {
        // A null yuYueVO is reported as exception code -1. A successful one forwards getData, and
        // an unsuccessful one forwards getMsg.
        if (yuYueVO != null) {
            if (yuYueVO.isSuccess()) {
                modelCallback.onSuccess(yuYueVO.getData());
            } else {
                modelCallback.onFailure(yuYueVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("yuYueVO为空"));
        }
    }

    @Override
    public void onFailure(int errorNo, Exception error) {
        modelCallback.onException(errorNo, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

}
