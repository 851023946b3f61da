/*
 * Receives the loaded message list for MessageListActivity. Each value replaces the adapter
 * contents, clearing before adding, and both completion and error end a pull-to-refresh that is in
 * progress.
 */
package net.velrotia.owner;

import java.util.List;

import net.velrotia.owner.push.dao.MessageEntity;

import rx.Subscriber;

class MessageListSubscriber extends Subscriber<List<MessageEntity>> {
    final MessageListActivity activity;

    MessageListSubscriber(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
        // The isRefreshing check skips refreshComplete for loads that were not started by a pull.
        if (activity.ptrFrameLayout.isRefreshing()) {
            activity.ptrFrameLayout.refreshComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (activity.ptrFrameLayout.isRefreshing()) {
            activity.ptrFrameLayout.refreshComplete();
        }
        e.printStackTrace();
    }

    @Override
    public void onNext(List<MessageEntity> messageEntities) {
        // Clearing first keeps a reload from appending duplicates of messages already shown.
        activity.adapter.clear();
        activity.adapter.addMessages(messageEntities);
    }
}
