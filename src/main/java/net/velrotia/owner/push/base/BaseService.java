/*
 * Base for push services. The first init stores the context and initialises EMChat, then runs
 * onCreate and createConnection. It then registers a connection listener and runs onStart, in that
 * order. The listener turns SDK connection events into overridable hooks. Login, logout and the
 * current user id go straight to EMChatManager.
 */
package net.velrotia.owner.push.base;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;

import net.velrotia.owner.push.connection.Connection;

/**
 * 推送服务基类：初始化环信，登陆、登出，并把连接状态交给子类
 */
public abstract class BaseService {

    /** 环信的错误码：账号在其它设备登陆 */
    protected static final int CONNECTION_CONFLICT = 206;
    /** 环信的错误码：账号已被删除 */
    protected static final int USER_REMOVED = 207;

    protected Context context;
    protected Connection connection;

    /**
     * 初始化推送服务，只有第一次调用会创建连接
     *
     * @return 是否已初始化
     */
    public boolean init(Context context) {
        // A non-null context marks the service as initialised, so a second call neither
        // reinitialises the SDK nor adds a second listener; both paths return true.
        if (this.context != null) {
            return true;
        }
        // Stored before any hook runs, so subclasses can use context in onCreate and
        // createConnection.
        this.context = context;
        EMChat.getInstance().init(context);
        onCreate();
        connection = createConnection();
        EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                BaseService.this.onConnected();
            }

            @Override
            public void onDisconnected(int error) {
                // Code 206 goes to onConflict and 207 to onAccountDeleted; every other code
                // reaches onDisconnected(error).
                if (error == CONNECTION_CONFLICT) {
                    onConflict();
                } else if (error == USER_REMOVED) {
                    onAccountDeleted();
                } else {
                    BaseService.this.onDisconnected(error);
                }
            }
        });
        // Runs only after the listener is registered.
        onStart();
        return true;
    }

    public void login(String username, String password, EMCallBack callBack) {
        EMChatManager.getInstance().login(username, password, callBack);
    }

    public void logout(EMCallBack callBack) {
        EMChatManager.getInstance().logout(callBack);
    }

    /**
     * 当前登陆的环信账号
     */
    public String getHxId() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    public abstract Connection getConnection();

    /**
     * Called once, from the first init; its result is kept in the connection field.
     */
    protected abstract Connection createConnection();

    /**
     * Empty hooks; subclasses override only the ones they need.
     */
    protected void onCreate() {
    }

    protected void onStart() {
    }

    protected void onConflict() {
    }

    protected void onAccountDeleted() {
    }

    protected void onConnected() {
    }

    protected void onDisconnected(int error) {
    }
}
