package net.velrotia.owner.common.event;

/**
 * 网络状态事件；wifi 与移动网络可以同时为 true
 */
public class NetworkStatusEvent {
    /**
     * 有可用的活动网络
     */
    public boolean available;
    /**
     * wifi 已连接或正在连接
     */
    public boolean wikiAvailable;
    /**
     * 移动网络已连接或正在连接
     */
    public boolean mobileAvailable;
}
