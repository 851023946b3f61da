/*
 * Public entry point for the push feature. initPush, login and logout each return a cold
 * Observable whose OnSubscribe calls the static PushService held here. Nothing runs until someone
 * subscribes, and each subscription repeats the call. It also carries the Context and the
 * MessageEntityDao that the service uses to store messages.
 */
package net.velrotia.owner.push;

import android.content.Context;

import javax.inject.Inject;

import net.velrotia.owner.push.dao.MessageEntityDao;

import rx.Observable;

public class PushManager {

    static final String TAG = PushManager.class.getSimpleName();


    /**
     * Package-private so that InitPushOnSubscribe can pass it to init.
     */
    Context context;

    /**
     * One instance per class load, shared by every PushManager and reached by the OnSubscribe
     * classes through PushManager.service.
     */
    static PushService service = new PushService();
    private MessageEntityDao messageEntityDao;


    @Inject
    PushManager(Context context, MessageEntityDao messageEntityDao) {
        this.context = context;
        this.messageEntityDao = messageEntityDao;
    }

    /**
     * 初始化消息推送
     */
    public Observable<Boolean> initPush() {
        return Observable.create(new InitPushOnSubscribe(this));

    }

    /**
     * 登陆环信
     *
     * @param username 用户名
     * @param password 密码
     */
    public Observable<Boolean> login(final String username, final String password) {

        return Observable.create(new LoginOnSubscribe(this, username, password));
    }


    /**
     * 退出登陆环信
     */
    public Observable<Boolean> logout() {

        return Observable.create(new LogoutOnSubscribe(this));
    }


    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }
}
