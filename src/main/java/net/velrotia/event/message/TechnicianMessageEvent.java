package net.velrotia.event.message;

/**
 * 技师需求的推送消息。expired 表示需求已过期；hasNotice 时 noticeCount 为通知条数；
 * hasFeedback 表示有新的技师反馈
 */
public class TechnicianMessageEvent {
    public boolean expired;
    public boolean hasNotice;
    public int noticeCount;
    public boolean hasFeedback;
}
