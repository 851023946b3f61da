/*
 * Posts a new ConflictEvent through the InstanceHolder singleton when run, so the post happens on
 * the thread of the Handler that PushService posts it to.
 */
package net.velrotia.owner.push;

import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.push.event.ConflictEvent;

class ConflictEventRunnable implements Runnable {
    final PushService owner;

    ConflictEventRunnable(PushService owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InstanceHolder.getInstance().post(new ConflictEvent());
    }
}
