/* Stand-in for Easemob's EMChat: initializes the in-process chat client. */
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat instance = new EMChat();
    private boolean inited;
    private boolean appInited;

    public static EMChat getInstance() {
        return instance;
    }

    /**
     * The context is ignored and only a flag is set; the SDK uses the context to start its client.
     */
    public void init(Context context) {
        inited = true;
    }

    public void setAppInited() {
        appInited = true;
    }

    public boolean isLoggedIn() {
        return inited && EMChatManager.getInstance().getCurrentUser() != null;
    }
}
