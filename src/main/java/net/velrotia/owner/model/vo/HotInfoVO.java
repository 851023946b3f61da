/*
 * Response type whose Data holds a list of HotInfo.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.HotInfo;

public class HotInfoVO extends AbsVO<HotInfoVO.Data>{

    public static class Data{

        /**
         * The capitalized field is assigned without this in the setter, which works because the
         * parameter is named hotInfoList.
         */
        private List<HotInfo> HotInfoList;

        public List<HotInfo> getHotInfoList() {
            return HotInfoList;
        }

        public void setHotInfoList(List<HotInfo> hotInfoList) {
            HotInfoList = hotInfoList;
        }
    }
}
