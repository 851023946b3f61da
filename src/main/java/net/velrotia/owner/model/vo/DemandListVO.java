/*
 * Response type whose Data holds one page of DemandList entries and a flag for whether another
 * page follows.
 */
package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.DemandList;

public class DemandListVO extends AbsVO<DemandListVO.Data> {

    /**
     * Data is an inner class rather than static, so every Data instance is tied to an enclosing
     * DemandListVO.
     */
    public class Data{
        /**
         * This is a primitive boolean, false when never set, and is accessed through isNextPage
         * and setIsNextPage.
         */
        private boolean isNextPage;
        private List<DemandList> demandList;

        public boolean isNextPage() {
            return isNextPage;
        }

        public void setIsNextPage(boolean isNextPage) {
            this.isNextPage = isNextPage;
        }

        public List<DemandList> getDemandList() {
            return demandList;
        }

        public void setDemandList(List<DemandList> demandList) {
            this.demandList = demandList;
        }
    }
}
