/*
 * Response wrapper whose Data holds one list of DistrictEntity under areaList. The list is kept by
 * reference and is null until set.
 */
package net.velrotia.owner.vo;

import java.util.List;

import net.velrotia.owner.domain.DistrictEntity;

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
