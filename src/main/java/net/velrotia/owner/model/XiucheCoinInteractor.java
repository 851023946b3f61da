/*
 * Requests one page of coin detail for an owner and passes the result to the inherited
 * modelCallback, branching as ShopBaseInfoInteractor does. Both the owner id and the page number
 * are written into the query string that getUrl builds.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.XiucherCoinVO;

public class XiucheCoinInteractor extends AbsNetworkInteractor<XiucherCoinVO> {


    private String ownerId;
    /**
     * Set only in the constructor and never changed, so fetching another page needs a new
     * instance.
     */
    private int pageNum;
    /**
     * Shared by every instance, so it tells this request kind apart from others but not two pages
     * apart.
     */
    private static final String REQUEST_FLAG = XiucheCoinInteractor.class.getSimpleName();

    public XiucheCoinInteractor(String ownerId,int pageNum){
        super();
        this.ownerId = ownerId;
        this.pageNum = pageNum;
    }


    @Override
    String getUrl() {
        StringBuilder url = new StringBuilder();
        // With ownerId 42 and pageNum 3 the address ends in
        // getCoinDetail.jhtml?pageNo=3&ownerId=42. A null ownerId appears as the text null.
        url.append("https://api.carservice.example/owner").append("/getCoinDetail.jhtml?")
                .append("pageNo=").append(pageNum).append("&").append("ownerId=").append(ownerId);

        return url.toString();
    }

    @Override
    Class getClazz() {
        return XiucherCoinVO.class;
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
    public void onSuccess(XiucherCoinVO vo) {
        // A null vo becomes onException with code -1. A vo whose isSuccess is false becomes
        // onFailure with its message. Only a successful vo hands its data to onSuccess.
        if(vo!=null){
            if(vo.isSuccess()){
                modelCallback.onSuccess(vo.getData());
            }else{
                modelCallback.onFailure(vo.getMsg());
            }
        }else{
            modelCallback.onException(-1,new NullPointerException("VO为空"));
        }
    }

    @Override
    public void onFailure(int statusCode, Exception error) {
        // Failures that carry a status code are routed to onException rather than onFailure.
        modelCallback.onException(statusCode,error);
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

}
