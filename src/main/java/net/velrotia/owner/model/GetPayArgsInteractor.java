/*
 * Requests payment arguments for a trade by sending the payment type, trade number, trade id and
 * fee, together with two constant app identifiers, as a parameter map to a fixed endpoint. The
 * parsed GetPayArgsVO is then routed to modelCallback as data, as a failure message or as an
 * exception.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.GetPayArgsVO;

/**
 * Description: 请求支付参数
 */

public class GetPayArgsInteractor extends AbsNetworkInteractor<GetPayArgsVO> {
    /**
     * The simple class name serves as the request flag, so every instance of this class reports
     * the same flag.
     */
    private static final String REQUEST_FLAG = GetPayArgsInteractor.class.getSimpleName();

    private String payType; // 支付类型
    private String tradeNo; // 支付流水号
    private String tradeId;
    private String payFee; // 支付费用

    public GetPayArgsInteractor(String payType, String tradeNo, String tradeId, String payFee) {
        this.payType = payType;
        this.tradeNo = tradeNo;
        this.tradeId = tradeId;
        this.payFee = payFee;
    }

    @Override
    String getUrl() {
        // The URL is always the host plus /pay/init.jhtml, because no field goes into it; the
        // trade values travel only in the parameter map.
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/pay")
                .append("/init")
                .append(".jhtml");

        return sb.toString();
    }

    @Override
    Map<String, Object> postParams() {
        // A null field still goes into the map as a null value, since HashMap accepts null values.
        Map<String, Object> map = new HashMap<>();
        // appId and appSubId are constants, so only payType, tradeId, tradeNo and payFee differ
        // between requests.
        map.put("appId", "android");
        map.put("appSubId", "b2c");
        map.put("payType", payType);
        map.put("tradeId", tradeId);
        map.put("tradeNo", tradeNo);
        map.put("payFee", payFee);

        return map;
    }

    @Override
    Class getClazz() {
        return GetPayArgsVO.class;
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
    public void onSuccess(GetPayArgsVO getPayArgsVO) {
        // If the success flag is set, getData goes to onSuccess; if it is not set, the server
        // message goes to onFailure.
        if (getPayArgsVO != null) {
            if (getPayArgsVO.isSuccess()) {
                modelCallback.onSuccess(getPayArgsVO.getData());
            } else {

                modelCallback.onFailure(getPayArgsVO.getMsg());
            }
        } else {
            // A missing parsed body is reported through onException with reason -1 rather than as
            // a business failure.
            modelCallback.onException(-1, new NullPointerException("getPayArgsVO为空"));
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
