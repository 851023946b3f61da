/*
 * Concrete push connection that only hands the context to the abstract base.
 */
package net.velrotia.owner.push;

import android.content.Context;

import net.velrotia.owner.push.connection.Connection;

/**
 * 环信消息推送的连接
 */
public class PushConnection extends Connection {

    public PushConnection(Context context) {
        super(context);
    }
}
