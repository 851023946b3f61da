/*
 * Holds no state; getInstance forwards to InstanceHolder, so it returns the same object as
 * BusProvider.
 */
package net.velrotia.owner.common;

import com.squareup.otto.Bus;

import net.velrotia.owner.media.InstanceHolder;

/**
 * 事件总线的入口，与 InstanceHolder、BusProvider 是同一条总线
 */
public final class EventBus {

    private EventBus() {
    }

    public static Bus getInstance() {
        return InstanceHolder.getInstance();
    }
}
