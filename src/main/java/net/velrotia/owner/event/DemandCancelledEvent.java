package net.velrotia.owner.event;

/**
 * 需求已取消；不带任何数据。需求列表订阅 UpdateDemandListEvent，据此刷新
 */
public class DemandCancelledEvent extends UpdateDemandListEvent { }
