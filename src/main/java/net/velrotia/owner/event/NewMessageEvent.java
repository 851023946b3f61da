package net.velrotia.owner.event;

/**
 * 收到了新消息（通知已显示）；不带任何数据
 */
public class NewMessageEvent { }
