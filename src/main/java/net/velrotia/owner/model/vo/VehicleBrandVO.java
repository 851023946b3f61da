package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.VehicleBrand;

/**
 * 车辆品牌列表的返回：data 为按首字母分组的品牌
 */
public class VehicleBrandVO extends AbsVO<List<VehicleBrand>> {
}
