package net.velrotia.owner.event;

/**
 * 要求关闭技师反馈页面；不带任何数据
 */
public class TechnicianFeedbackCloseEvent { }
