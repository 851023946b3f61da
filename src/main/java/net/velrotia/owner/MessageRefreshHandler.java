/*
 * Pull-to-refresh handler for the message list. A pull is allowed only when mMsgLV can be pulled
 * down, and it is checked against that list view rather than the content view passed in. Starting
 * a refresh reloads the messages.
 */
package net.velrotia.owner;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MessageRefreshHandler implements PtrHandler {
    final MessageListActivity activity;

    MessageRefreshHandler(MessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, activity.mMsgLV, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // MessageListSubscriber later calls refreshComplete when this load ends.
        activity.loadMessages();
    }
}
