/*
 * This standalone bean does not extend AbsVO, so it has no success flag or message of its own. It
 * bundles a demand id, a notify count, an operation-type string, an owner id and a DemandShops
 * list.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.domain.DemandShops;

public class PushDemandVO {

    /**
     * Both ids are primitive longs that read 0 when unset. ownerId is a long here, while the
     * interactors post it as a String.
     */
    private long demandId;
    private int notifyNum;
    private String operType;
    private long ownerId;
    /**
     * This list is named data like an AbsVO payload but is declared directly here.
     */
    private List<DemandShops> data;

    public long getDemandId() {
        return demandId;
    }

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public List<DemandShops> getData() {
        return data;
    }

    public void setData(List<DemandShops> data) {
        this.data = data;
    }


}
