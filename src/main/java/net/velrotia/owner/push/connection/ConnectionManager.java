/*
 * Forwards a received chat message to the message service by starting it with an explicit class
 * name. init must run before dispatch, because dispatch uses the stored context.
 */
package net.velrotia.owner.push.connection;

import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 把收到的推送消息交给消息服务(MsgService)处理
 */
public class ConnectionManager {

    private static final String MSG_SERVICE = "net.velrotia.owner.MsgService";

    private Context context;

    public void init(Context context) {
        this.context = context;
    }

    /**
     * 消息正文是推送内容的JSON，放在"content"里启动MsgService
     */
    public void dispatch(EMMessage message) {
        Intent intent = new Intent();
        intent.setClassName(context, MSG_SERVICE);
        // The cast requires a text body; any other body type throws ClassCastException here.
        intent.putExtra("content", ((TextMessageBody) message.getBody()).getMessage());
        context.startService(intent);
    }
}
