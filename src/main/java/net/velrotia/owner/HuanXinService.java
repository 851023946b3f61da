/*
 * Makes sure the EMChat client is signed in each time the service is started, then stops itself.
 * If the stored owner id is missing or the client reports no login, it logs in with the stored
 * huanxinName as both user name and password and leaves the outcome to HuanXinLoginCallback.
 * Otherwise it loads all groups and conversations.
 */
package net.velrotia.owner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

import net.velrotia.owner.media.PreferenceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HuanXinService extends Service {
    static final Logger LOG = LoggerFactory.getLogger(HuanXinService.class);

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        EMChat.getInstance().setAppInited();
        String ownerId = PreferenceHelper.getString(this.getApplicationContext(), "ownerId", "");
        boolean isLogin = false;
        try {
            isLogin = EMChat.getInstance().isLoggedIn();
        } catch (Exception e) {
            // 查询失败时按未登录处理
        }


        // A missing owner id forces the login branch even when the client is already signed in. If
        // no huanxinName is stored, nothing is attempted.
        if (TextUtils.isEmpty(ownerId) || !isLogin) {
            String huanxinName = PreferenceHelper.getString(this.getApplicationContext(), "huanxinName", "");
            if (!TextUtils.isEmpty(huanxinName)) {
                EMChatManager.getInstance().login(huanxinName, huanxinName,
                        new HuanXinLoginCallback(this));
            }

        } else {
            LOG.info("环信已登录...");

            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();

            EMChat.getInstance().setAppInited();
        }
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }


}
