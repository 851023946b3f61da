/*
 * Push service built on BaseService. onStart assembles the Dagger component to get a PushManager,
 * initialises the ConnectionManager and registers a MessageEventListener with the chat SDK. Each
 * incoming text message is wrapped in a MessageTask. Its process method saves the message on an IO
 * thread through SaveMessageOnSubscribe, then hands the result to MessageSubscriber on the Android
 * main thread for event posting and dispatch. Conflicts post a ConflictEvent through the Handler;
 * the other lifecycle callbacks only log.
 */
package net.velrotia.owner.push;

import android.os.Handler;
import android.util.Log;

import com.easemob.EMEventListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import net.velrotia.owner.push.base.BaseService;
import net.velrotia.owner.push.connection.Connection;
import net.velrotia.owner.push.connection.ConnectionManager;
import net.velrotia.owner.push.dao.MessageEntity;

public class PushService extends BaseService {

    static final String TAG = PushService.class.getSimpleName();
    /**
     * Bound to the looper of the thread that creates this object; onConflict posts its runnable
     * through it.
     */
    private Handler handler = new Handler();
    PushManager pushManager;

    ConnectionManager connectionManager = new ConnectionManager();

    @Override
    public Connection getConnection() {
        return getPushComponent();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // pushManager has to be set before listeners exist, because saving a message reads its
        // DAO; constructing MessageDaoModule here also opens the message database.
        PushComponent component = DaggerPushComponent
                .builder()
                .messageDaoModule(new MessageDaoModule(context))
                .contextModule(new ContextModule(context))
                .build();
        pushManager = component.getPushManager();

        connectionManager.init(context);

        // Registration comes last, so no event can start a MessageTask before pushManager and
        // connectionManager are ready.
        registerListener();
    }


    private void registerListener() {
        EMEventListener eventListener = new MessageEventListener(PushService.this);
        EMChatManager.getInstance().registerEventListener(eventListener);
    }

    /**
     * Non-text messages are dropped; the listener uses this for each message of an offline batch.
     */
    void handleMessage(EMMessage emMessage) {
        if (emMessage.getType().equals(EMMessage.Type.TXT)) {
            new MessageTask(emMessage).process();
        }
    }

    @Override
    protected void onConflict() {
        super.onConflict();
        handler.post(new ConflictEventRunnable(this));
        Log.e(TAG, "同一个账号在其它地方登陆");
    }

    @Override
    protected void onAccountDeleted() {
        super.onAccountDeleted();
        Log.e(TAG, "当前账号已被删除");
    }


    @Override
    protected void onConnected() {
        super.onConnected();

        Log.d(TAG, "已连接");
    }

    @Override
    protected void onDisconnected(int error) {
        super.onDisconnected(error);

        Log.e(TAG, "已断开连接");
    }

    @Override
    protected Connection createConnection() {
        return new PushConnection(context);
    }

    public PushConnection getPushComponent() {
        // The cast succeeds when connection holds the PushConnection returned by createConnection.
        return (PushConnection) connection;
    }

    protected class MessageTask {
        EMMessage emMessage;

        MessageTask(EMMessage emMessage) {
            this.emMessage = emMessage;
        }

        final void process() {

            // Nothing is saved until the subscribe below; saving runs on Schedulers.io and the
            // result is delivered on the Android main thread.
            Observable<MessageEntity> observable = Observable.create(new SaveMessageOnSubscribe(this, PushService.this));

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageSubscriber(PushService.this, this));
        }
    }


}
