package net.velrotia.owner.push.event;

/**
 * 同一个账号在其它地方登陆的事件
 */
public class ConflictEvent {
}
