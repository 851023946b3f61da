/*
 * Keeps no state of its own; getInstance just returns whatever InstanceHolder.getInstance()
 * returns.
 */
package net.velrotia.owner.common;

import com.squareup.otto.Bus;

import net.velrotia.owner.media.InstanceHolder;

/**
 * 事件总线的入口，与 InstanceHolder、EventBus 是同一条总线，
 * 所以在这里发布的事件在另外两处注册的对象也能收到
 */
public final class BusProvider {

    private BusProvider() {
    }

    public static Bus getInstance() {
        return InstanceHolder.getInstance();
    }
}
