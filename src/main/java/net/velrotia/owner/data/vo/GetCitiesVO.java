/*
 * Carries the city list as an ArrayList, which CityListExtractor reads and returns typed as List;
 * the list is null until set.
 */
package net.velrotia.owner.data.vo;

import java.util.ArrayList;

import net.velrotia.owner.domain.CityEntity;

/**
 * 获取城市列表VO
 */
public class GetCitiesVO extends AbsVO<GetCitiesVO.Data>{


    public static class Data {

        private ArrayList<CityEntity> cityList;

        public ArrayList<CityEntity> getCityList() {
            return cityList;
        }

        public void setCityList(ArrayList<CityEntity> cityList) {
            this.cityList = cityList;
        }
    }
}
