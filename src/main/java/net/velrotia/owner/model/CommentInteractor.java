/*
 * Fetches one page of reviews for a single service shop. The shop id is used twice: once in the
 * URL path and once as a POST field, alongside the page number. The response is unwrapped into the
 * inherited modelCallback in the same way as the other interactors in this package.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.CommentVO;

/**
 * Description: 获取评论的列表
 */
public class CommentInteractor extends AbsNetworkInteractor<CommentVO> {

    /**
     * Sent as "pageNo" in string form; no range is checked here.
     */
    private int pageNum;
    private String serviceShopId;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = CommentInteractor.class.getSimpleName();

    public CommentInteractor(String serviceShopId, int pageNum) {
        super();
        this.serviceShopId = serviceShopId;
        this.pageNum = pageNum;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/serviceShop/")
                .append(serviceShopId)
                .append("/reviews.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return CommentVO.class;
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("serviceShopId", serviceShopId);
        // For example, page 2 is sent as "2".
        params.put("pageNo", String.valueOf(pageNum));
        return params;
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
     * A null response gives onException(-1, NullPointerException). A successful response forwards
     * getData, and an unsuccessful one forwards getMsg to onFailure.
     */
    @Override
    public void onSuccess(CommentVO commentVO) {
        if (commentVO != null) {
            if (commentVO.isSuccess()) {
                modelCallback.onSuccess(commentVO.getData());
            } else {
                modelCallback.onFailure(commentVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("commentVO为空"));
        }
    }

    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onException(code, error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }
}
