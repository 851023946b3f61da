/*
 * Turns a MessageTask's EMMessage into a MessageEntity on the subscribing thread, the IO scheduler
 * when started from MessageTask.process. It copies the sender id into type, plus the text body,
 * the title, the action and business attributes and the params; marks the entity unread; and
 * stamps the current time. Messages from DEMAND_SERVICE are emitted without being stored, and all
 * others are first inserted through the PushManager's DAO. Any exception ends in onError instead
 * of onNext.
 */
package net.velrotia.owner.push;

import android.text.TextUtils;
import android.util.Log;

import com.easemob.chat.TextMessageBody;

import net.velrotia.owner.push.dao.MessageEntity;

import rx.Observable;
import rx.Subscriber;

class SaveMessageOnSubscribe implements Observable.OnSubscribe<MessageEntity> {

    final PushService.MessageTask task;
    final PushService service;

    SaveMessageOnSubscribe(PushService.MessageTask task, PushService service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public void call(Subscriber<? super MessageEntity> subscriber) {
        try {
            MessageEntity message = new MessageEntity();
            message.setHxId(service.getHxId());
            String from = task.emMessage.getFrom();
            // The sender id serves as the message type and is compared with MessageTypes below.
            message.setType(from);
            message.setTitle(task.emMessage.getStringAttribute("title"));

            String msg = ((TextMessageBody) task.emMessage.getBody()).getMessage();

            message.setMsg(msg);
            message.setActionType(task.emMessage.getStringAttribute("actionType"));
            message.setActionUrl(task.emMessage.getStringAttribute("actionUrl"));
            message.setBusinessType(task.emMessage.getStringAttribute("businessType"));
            message.setParams(task.emMessage.getStringAttribute("params"));
            message.setReaded(false);
            // Stored as epoch milliseconds in text, so 1700000000000 becomes "1700000000000".
            message.setTime(String.valueOf(System.currentTimeMillis()));

            if(!TextUtils.equals(from, MessageTypes.DEMAND_SERVICE)) {
                // Depends on onStart having set pushManager; any exception here is caught below
                // and sent to onError.
                long id = service.pushManager.getMessageEntityDao().insert(message);
                Log.w(PushService.TAG, "保存消息id:" + id);
            } else {
                Log.d(PushService.TAG,"收到抢单消息");
            }


            // Emitted whether or not it was stored, so MessageSubscriber still posts and
            // dispatches DEMAND_SERVICE messages.
            subscriber.onNext(message);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
