/*
 * Posts a new service demand for an owner and relays the server's answer to the model callback.
 * The constructor captures the owner id and a DemandEntity. postParams turns the entity into a
 * form map: it always sends the core fields and adds the optional ones only when they carry a
 * value. onSuccess splits the parsed PublishVO three ways: a null object goes to onException with
 * code -1, an unsuccessful one goes to onFailure with the server message, and a successful one
 * goes to onSuccess with its data.
 */
package net.velrotia.owner.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.bean.DemandEntity;
import net.velrotia.owner.model.vo.PublishVO;

/**发布订单交互类
 */
public class PublishDemandInteractor extends AbsNetworkInteractor<PublishVO> {
    /**
     * Flag returned by getRequestFlag; it is the simple class name, PublishDemandInteractor.
     */
    private static final String REQUEST_FLAG = PublishDemandInteractor.class.getSimpleName();
    private String ownerId;
    private DemandEntity demandEntity;

    public PublishDemandInteractor(String ownerId, DemandEntity demandEntity){
        this.ownerId = ownerId;
        this.demandEntity = demandEntity;
    }

    @Override
    String getUrl() {
        return "https://api.carservice.example/owner/demand/publish.jhtml";
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", "android");
        params.put("ownerId", ownerId);
        params.put("pubPos", demandEntity.pubPos);
        params.put("serviceMode", demandEntity.serviceMode);
        params.put("project", demandEntity.project);
        params.put("serviceTime", demandEntity.serviceTime);
        // TextUtils.isEmpty treats null and "" alike, so vehicleId is left out of the map in both
        // cases rather than being sent blank.
        if(!TextUtils.isEmpty(demandEntity.vehicleId)){
            params.put("vehicleId", demandEntity.vehicleId);
        }
        params.put("cityCode", demandEntity.cityCode);
        // The entity's address field goes out under the key posAddr.
        params.put("posAddr", demandEntity.address);

        if(!TextUtils.isEmpty(demandEntity.desInfo)){
            params.put("desInfo", demandEntity.desInfo);
        }

        if(!TextUtils.isEmpty(demandEntity.ownerVehicleId)){
            params.put("ownerVehicleId", demandEntity.ownerVehicleId);
        }

        if(!TextUtils.isEmpty(demandEntity.oldDemandId)){
            params.put("oldDemandId", demandEntity.oldDemandId);
        }

        // The file list is added only when it exists and holds at least one entry; a null or empty
        // list leaves out the fileList key entirely.
        if(demandEntity.fileEntities != null && !demandEntity.fileEntities.isEmpty()){
            params.put("fileList", demandEntity.fileEntities);
        }

        return params;
    }

    @Override
    Class getClazz() {
        return PublishVO.class;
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
    public void onSuccess(PublishVO publishVO) {
        if(publishVO != null){
            if(publishVO.isSuccess()){
                modelCallback.onSuccess(publishVO.getData());
            } else {
                modelCallback.onFailure(publishVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("publishVO为空"));
        }
    }

    @Override
    public void onFailure(int errorCode, Exception ex) {
        modelCallback.onException(errorCode, ex);
    }

    @Override
    public void onFinish(Object... tags) {
        modelCallback.onFinish(tags);
    }
}
