/*
 * Wraps one PushDemandVO, readable through both the public field and the getter. Two string
 * constants name the append and delete actions.
 */
package net.velrotia.owner.event;

import net.velrotia.owner.model.vo.PushDemandVO;

public class PushDemandHolder {

    public static final String APPEND_ACTION = "append";
    public static final String DELETE_ACTION = "delete";

    public PushDemandVO demand;

    public PushDemandVO getDemand() {
        return demand;
    }

    public void setDemand(PushDemandVO demand) {
        this.demand = demand;
    }
}
