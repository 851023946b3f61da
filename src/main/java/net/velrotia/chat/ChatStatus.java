/*
 * Integer codes for an outgoing message's delivery state, compared against Chat status.
 */
package net.velrotia.chat;

/**
 * 消息状态
 */
public class ChatStatus {
    public static final int STATUS_SENDING = 1;// 发送中
    public static final int STATUS_FAILURE = 2;// 失败
    public static final int STATUS_SUCCESS = 3;// 成功
}
