package net.velrotia.owner.event;

/**
 * 要求查看其他店铺；不带任何数据
 */
public class ViewOtherShopsEvent { }
