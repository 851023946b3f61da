package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.VehicleType;

/**
 * 品牌下车系列表的返回
 */
public class VehicleTypeVO extends AbsVO<List<VehicleType>> {
}
