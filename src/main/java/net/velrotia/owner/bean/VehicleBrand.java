/*
 * Groups vehicle brands under an initial letter. Each brand is a Vehicle entry, and makeList is
 * stored and returned by reference without copying.
 */
package net.velrotia.owner.bean;

import java.util.List;

/**
 * 车辆品牌分组：按首字母分组，组内为品牌
 */
public class VehicleBrand {

    /**
     * 分组名称(首字母)
     */
    private String name;
    /**
     * 该组下的品牌
     */
    private List<Vehicle> makeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Vehicle> getMakeList() {
        return makeList;
    }

    public void setMakeList(List<Vehicle> makeList) {
        this.makeList = makeList;
    }
}
