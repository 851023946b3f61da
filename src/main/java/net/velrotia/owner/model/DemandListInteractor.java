/*
 * Loads one page of an owner's demand list. The owner id and page number are posted as strings.
 * This interactor reports results differently from its neighbours: the whole response object goes
 * to the callback, and request errors become a single text message.
 */
package net.velrotia.owner.model;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.owner.model.vo.DemandListVO;

/**
 * Description: 获取需求列表
 */
public class DemandListInteractor extends AbsNetworkInteractor<DemandListVO>{

    private Long ownerId;
    private int pageNum;

    /**
     * Both values are passed to the base constructor and also kept here for postParams.
     */
    public DemandListInteractor(Long ownerId, int pageNum) {
        super(ownerId, pageNum);
        this.ownerId = ownerId;
        this.pageNum = pageNum;
    }

    @Override
    String getUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://api.autorepair.example")
                .append("/owner")
                .append("/demand/list_owner.jhtml");
        return builder.toString();
    }

    @Override
    Class getClazz() {
        return DemandListVO.class;
    }

    /**
     * The flag is taken from DemandListVO's simple name, not from this class's name.
     */
    @Override
    Object getRequestFlag() {
        return DemandListVO.class.getSimpleName();
    }

    @Override
    public void onStart() {
        modelCallback.onStart();
    }

    /**
     * The whole response and the tags are forwarded with no null or isSuccess check, so the
     * callback must inspect the object itself.
     */
    @Override
    public void onSuccess(DemandListVO demandListVO) {
        modelCallback.onSuccess(demandListVO, tags);
    }

    /**
     * Errors are reported through onFailure as one formatted message; for example, code 500 yields
     * text containing "500" followed by error.getMessage().
     */
    @Override
    public void onFailure(int code, Exception error) {
        modelCallback.onFailure("发生错误了。错误码为" + code + "，错误信息" + error.getMessage());
    }

    @Override
    public void onFinish(Object... args) {
        modelCallback.onFinish(args);
    }

    @Override
    Map<String, Object> postParams() {
        Map<String, Object> params = new HashMap<String, Object>();
        // For ownerId 42 and page 1, the values "42" and "1" are sent. A null ownerId becomes
        // "null".
        params.put("ownerId", String.valueOf(ownerId));
        params.put("pageNo", String.valueOf(pageNum));
        return params;
    }
}
