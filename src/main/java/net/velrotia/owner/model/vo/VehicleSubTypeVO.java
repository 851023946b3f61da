package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.VehicleType;

/**
 * 车系下车型列表的返回
 */
public class VehicleSubTypeVO extends AbsVO<List<VehicleType>> {
}
