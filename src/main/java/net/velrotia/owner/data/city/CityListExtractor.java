/*
 * Reads the city list from a city response, guarding each level against null.
 */
package net.velrotia.owner.data.city;

import java.util.List;

import net.velrotia.owner.data.vo.GetCitiesVO;
import net.velrotia.owner.domain.CityEntity;

public class CityListExtractor {

    public List<CityEntity> extractCities(GetCitiesVO getCitiesVO) {
        // Stays null if the response or its data is missing, so callers must handle a null result.
        List<CityEntity> cityList = null;

        if (getCitiesVO != null) {
            GetCitiesVO.Data data = getCitiesVO.getData();
            if (data != null) {
                cityList = data.getCityList();
            }
        }
        return cityList;
    }

}
