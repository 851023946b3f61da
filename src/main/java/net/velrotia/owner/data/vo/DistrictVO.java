/*
 * Wraps a list of DistrictEntity under the name areaList as the response payload; the list is null
 * until set and is returned as the same object.
 */
package net.velrotia.owner.data.vo;

import java.util.List;

import net.velrotia.owner.domain.DistrictEntity;

/**
 * 区域VO
 */
public class DistrictVO extends AbsVO<DistrictVO.Data> {


    public static class Data {
        private List<DistrictEntity> areaList;

        public List<DistrictEntity> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<DistrictEntity> areaList) {
            this.areaList = areaList;
        }
    }
}
