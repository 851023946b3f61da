/*
 * Abstract holder of the Android context shared by every push connection.
 */
package net.velrotia.owner.push.connection;

import android.content.Context;

/**
 * 推送服务的连接
 */
public abstract class Connection {

    protected final Context context;

    protected Connection(Context context) {
        this.context = context;
    }
}
