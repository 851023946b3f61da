/*
 * Fetches the details of one parts list, identified by the serial string given to the constructor.
 * The serial is carried in the URL query and no parameters are added. The response is unwrapped
 * into the inherited modelCallback.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.GetGoodsDetailVO;

/**
 * Description: 拿到配件单详情接口
 */
public class GetGoodsDetailInteractor extends AbsNetworkInteractor<GetGoodsDetailVO> {

    /**
     * Appended unencoded as the stockupSn query value.
     */
    private String mSN;

    //网络请求的TAG标志
    private static final String REQUEST_FLAG = GetGoodsDetailInteractor.class.getSimpleName();

    public GetGoodsDetailInteractor(String sn) {
        super();
        mSN = sn;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/product/stockup.jhtml?stockupSn=")
                .append(mSN);
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return GetGoodsDetailVO.class;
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
    public void onSuccess(GetGoodsDetailVO getGoodsDetailVO) {
        if (getGoodsDetailVO != null) {
            if (getGoodsDetailVO.isSuccess()) {
                modelCallback.onSuccess(getGoodsDetailVO.getData());
            } else {
                modelCallback.onFailure(getGoodsDetailVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("getGoodsDetailVO为空"));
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
