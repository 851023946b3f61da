/*
 * Event carrying one received message entity in a public final field.
 */
package net.velrotia.owner.push.event;

import net.velrotia.owner.push.dao.MessageEntity;

/**
 * 收到新推送消息的事件
 */
public class NewMessageEvent {

    public final MessageEntity message;

    public NewMessageEvent(MessageEntity message) {
        this.message = message;
    }
}
