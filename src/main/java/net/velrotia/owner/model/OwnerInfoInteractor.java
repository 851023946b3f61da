/*
 * Changes one basic attribute of an owner. The owner id goes into the URL path, while the
 * attribute name and its new value travel as two entries of the parameter map. The parsed
 * OwnerInfoVO is forwarded to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.OwnerInfoVO;

/**
 * Description: 修改车主基本信息
 */

public class OwnerInfoInteractor extends AbsNetworkInteractor<OwnerInfoVO> {
    private static final String REQUEST_FLAG = OwnerInfoInteractor.class.getSimpleName();
    private String ownerId;
    /**
     * Nothing here checks this name, so whatever the caller passes is sent to the server as is.
     */
    private String infoName;
    private String infoValue;

    public OwnerInfoInteractor(String ownerId, String infoName, String infoValue) {
        this.ownerId = ownerId;
        this.infoName = infoName;
        this.infoValue = infoValue;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/")
                .append(ownerId)
                .append("/editInfo")
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Map<String, Object> postParams() {
        // Only the name and value pair is sent, so one instance changes exactly one attribute.
        Map<String, Object> map = new HashMap<>();
        map.put("infoName", infoName);
        map.put("infoValue", infoValue);

        return map;
    }

    @Override
    Class getClazz() {
        return OwnerInfoVO.class;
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
    public void onSuccess(OwnerInfoVO ownerInfoVO) {
        // A set success flag passes getData on, and an unset flag passes the server message to
        // onFailure.
        if (ownerInfoVO != null) {
            if (ownerInfoVO.isSuccess()) {
                modelCallback.onSuccess(ownerInfoVO.getData());
            } else {

                modelCallback.onFailure(ownerInfoVO.getMsg());
            }
        } else {
            // A missing parsed body is reported through onException with reason -1.
            modelCallback.onException(-1, new NullPointerException("ownerInfoVO为空"));
        }
    }

    @Override
    public void onFailure(int status, Exception exception) {
        modelCallback.onException(status, exception);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
