/*
 * Fetches an owner's list of favourite shops. The owner id is embedded in the URL path and no
 * parameters are added. The response is unwrapped into the inherited modelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.FavoriteVO;

/**
 * Description: 获取收藏店铺列表
 */
public class FavoriteInteractor extends AbsNetworkInteractor<FavoriteVO> {

    /**
     * Used only as a URL path segment, appended without encoding.
     */
    private String ownerId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = FavoriteInteractor.class.getSimpleName();

    public FavoriteInteractor(String ownerId) {
        super();
        this.ownerId = ownerId;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/")
                .append(ownerId)
                .append("/favorites.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return FavoriteVO.class;
    }

    @Override
    Object getRequestFlag() {
        return REQUEST_FLAG;
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    /**
     * A null response gives onException(-1, NullPointerException). When isSuccess is true, getData
     * goes to onSuccess; otherwise getMsg goes to onFailure.
     */
    @Override
    public void onSuccess(FavoriteVO favoriteVO) {
        if (favoriteVO != null) {
            if (favoriteVO.isSuccess()) {
                modelCallback.onSuccess(favoriteVO.getData());
            } else {
                modelCallback.onFailure(favoriteVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("favoriteVO为空"));
        }
    }

    /**
     * Request errors keep their code and exception.
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
