package net.velrotia.owner.model.vo;

import java.util.List;

import net.velrotia.owner.bean.Vehicle;

/**
 * 车主车辆列表的返回：data 为车辆列表
 */
public class VehicleManagerVO extends AbsVO<List<Vehicle>> {
}
