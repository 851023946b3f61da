/*
 * Uploads a new profile photo for an owner. The owner id goes into the URL path, and the local
 * file path is wrapped in an UploadFile under the parameter key file. The parsed HeaderIconVO
 * reaches modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.data.http.UploadFile;
import net.velrotia.owner.model.vo.HeaderIconVO;

/**
 * Description: 更换头像
 */

public class HeaderIconInteractor extends AbsNetworkInteractor<HeaderIconVO> {
    private static final String REQUEST_FLAG = HeaderIconInteractor.class.getSimpleName();
    private String ownerId;
    /**
     * This is the path of the image file on the device; it is stored as given and is only read
     * when postParams builds the upload entry.
     */
    private String path;

    public HeaderIconInteractor(String ownerId, String path) {
        this.ownerId = ownerId;
        this.path = path;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/")
                .append(ownerId)
                .append("/uploadPhoto")
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> map = new HashMap<>();
        // The upload is the only entry in the map; the owner id is not repeated here because it is
        // already in the URL path.
        map.put("file", new UploadFile("photo", null, path));

        return map;
    }

    @Override
    Class getClazz() {
        return HeaderIconVO.class;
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
    public void onSuccess(HeaderIconVO headerIconVO) {
        // A set success flag sends getData to onSuccess, and an unset flag sends the server
        // message to onFailure.
        if (headerIconVO != null) {
            if (headerIconVO.isSuccess()) {
                modelCallback.onSuccess(headerIconVO.getData());
            } else {

                modelCallback.onFailure(headerIconVO.getMsg());
            }
        } else {
            // A null parsed body is reported through onException with reason -1.
            modelCallback.onException(-1, new NullPointerException("headerIconVO为空"));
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
