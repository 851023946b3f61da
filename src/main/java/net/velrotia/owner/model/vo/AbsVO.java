package net.velrotia.owner.model.vo;

/**
 * 接口返回的基础VO，沿用 data 包中的实现
 */
public class AbsVO<T> extends net.velrotia.owner.data.vo.AbsVO<T> {
}
