/*
 * Source for the message list. On subscribe it queries messages matching the activity's
 * messageCategory and hxId, newest first, marks the unread ones as read and saves those in one
 * transaction, then emits the full list and completes.
 */
package net.velrotia.owner;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.push.dao.MessageEntity;
import net.velrotia.owner.push.dao.MessageEntityDao;

import rx.Observable;
import rx.Subscriber;

class MessageLoadOnSubscribe implements Observable.OnSubscribe {
    final MessageListActivity activity;

    MessageLoadOnSubscribe(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        loadMessages((Subscriber) o);
    }

    public void loadMessages(Subscriber<? super List<MessageEntity>> subscriber) {
        List<MessageEntity> messages = activity.messageDao.queryBuilder().where(MessageEntityDao.Properties.Type.like(activity.messageCategory),
                MessageEntityDao.Properties.HxId.like(activity.hxId)
        ).orderDesc(MessageEntityDao.Properties.Time).list();
        List<MessageEntity> unreadMessages = new ArrayList<>();
        // The emitted list holds these same objects, so messages that were unread arrive already
        // marked as read.
        for (MessageEntity message : messages) {
            if (!message.getReaded()) {
                message.setReaded(true);
                unreadMessages.add(message);
            }
        }
        // Skipping the update when nothing changed avoids an empty transaction.
        if (!unreadMessages.isEmpty()) {
            activity.messageDao.updateInTx(unreadMessages);
        }
        subscriber.onNext(messages);
        subscriber.onCompleted();
    }
}
