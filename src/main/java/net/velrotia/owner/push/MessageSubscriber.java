/*
 * Receives the saved MessageEntity from a MessageTask on the thread chosen by observeOn. It posts
 * a NewMessageEvent through InstanceHolder and, when the message text is non-empty, has the
 * service's ConnectionManager dispatch the original EMMessage. Errors are only printed.
 */
package net.velrotia.owner.push;

import android.text.TextUtils;

import com.easemob.chat.TextMessageBody;

import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.push.event.NewMessageEvent;
import net.velrotia.owner.push.dao.MessageEntity;

import rx.Subscriber;

class MessageSubscriber extends Subscriber<MessageEntity> {

    final PushService service;
    final PushService.MessageTask task;

    MessageSubscriber(PushService service, PushService.MessageTask task) {
        this.service = service;
        this.task = task;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(MessageEntity messageEntity) {
        InstanceHolder.getInstance().post(new NewMessageEvent(messageEntity));

        // The cast holds because every MessageTask in this code is started only after a TXT type
        // check.
        String msg = ((TextMessageBody) task.emMessage.getBody()).getMessage();
        if (!TextUtils.isEmpty(msg)) {
            service.connectionManager.dispatch(task.emMessage);
        }
    }
}
