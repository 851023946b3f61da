/*
 * Response wrapper whose Data holds one list of CityEntity under cityList.
 */
package net.velrotia.owner.vo;

import java.util.ArrayList;

import net.velrotia.owner.domain.CityEntity;

public class GetCitiesVO extends AbsVO<GetCitiesVO.Data> {

    public static class Data{
        /**
         * Typed as ArrayList rather than List, so setCityList accepts only ArrayList instances.
         */
        private ArrayList<CityEntity> cityList;

        public ArrayList<CityEntity> getCityList() {
            return cityList;
        }

        public void setCityList(ArrayList<CityEntity> cityList) {
            this.cityList = cityList;
        }
    }

}
