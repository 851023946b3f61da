/*
 * Acts on a tap only when the message's action URL equals "ownerSpace". It then finishes the
 * hosting activity and posts a CloseMessageEvent through the InstanceHolder instance.
 * TextUtils.equals treats a null action URL as unequal, so any other value, null included, does
 * nothing.
 */
package net.velrotia.owner.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import net.velrotia.owner.event.CloseMessageEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.push.dao.MessageEntity;

class OwnerSpaceClickListener implements View.OnClickListener {
    final MessageAdapter adapter;
    final MessageEntity entity;

    OwnerSpaceClickListener(MessageAdapter adapter, MessageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // adapter.context must be an Activity, or the cast in the next statement throws
        // ClassCastException.
        if (TextUtils.equals(entity.getActionUrl(), "ownerSpace")) {
            ((Activity) adapter.context).finish();
            InstanceHolder.getInstance().post(new CloseMessageEvent());
        }
    }
}
