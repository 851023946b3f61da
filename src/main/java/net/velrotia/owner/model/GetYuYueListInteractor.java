/*
 * Loads one page of an owner's reservation records. The owner id comes from the constructor, and
 * the page number starts at 1 and can be changed with setPageNum. Both values go into the request
 * URL, and the parsed list VO goes to modelCallback as data, a failure message or an exception.
 */
package net.velrotia.owner.model;

import net.velrotia.owner.model.vo.GetYuyueListVO;

/**
 * Description: 获取预约记录列表
 */

public class GetYuYueListInteractor extends AbsNetworkInteractor<GetYuyueListVO> {
    private static final String REQUEST_FLAG = GetYuYueListInteractor.class.getSimpleName();

    private String mOwnerId;
    /**
     * getUrl reads this value each time it runs, so a change made through setPageNum only affects
     * URLs built afterwards.
     */
    private int mPageNum = 1;

    public GetYuYueListInteractor(String ownerId) {
        mOwnerId = ownerId;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    @Override
    String getUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.owner-app.example")
                .append("/owner")
                .append("/reservation/")
                .append(mOwnerId)
                .append("/ownerReservations.jhtml?")

                .append("pageNo=")
                .append(mPageNum);

        return sb.toString();
    }

    @Override
    Class getClazz() {
        return GetYuyueListVO.class;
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
    public void onSuccess(GetYuyueListVO getYuyueListVO) {
        // There are three outcomes: a set success flag passes getData on, an unset flag passes the
        // server message to onFailure, and a null object becomes onException with reason -1.
        if (getYuyueListVO != null) {
            if (getYuyueListVO.isSuccess()) {
                modelCallback.onSuccess(getYuyueListVO.getData());
            } else {

                modelCallback.onFailure(getYuyueListVO.getMsg());
            }
        } else {
            modelCallback.onException(-1, new NullPointerException("getYuyueRecordListVO为空"));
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
