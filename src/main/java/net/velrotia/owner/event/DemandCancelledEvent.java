package net.velrotia.owner.event;

/**
 * 需求已取消；不带任何数据
 */
public class DemandCancelledEvent { }
