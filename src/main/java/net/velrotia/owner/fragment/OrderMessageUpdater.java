/*
 * Copies the newest service-order message into row 0 of MessageFragment's category adapter and
 * refreshes the list. MessageLoader posts it on the fragment's handler.
 */
package net.velrotia.owner.fragment;

import android.text.format.DateFormat;

import net.velrotia.owner.R;
import net.velrotia.owner.push.dao.MessageEntity;

class OrderMessageUpdater  implements Runnable {

    final MessageLoader parent;
    final MessageEntity messageEntity;

    OrderMessageUpdater(MessageLoader parentVal,MessageEntity messageEntityVal) {
        parent = parentVal;
        messageEntity=messageEntityVal;
    }

    @Override
    public void run() {
        // Row 0 is the order row by position only; MessageLoader relies on the adapter keeping
        // order, reservation and system in rows 0, 1 and 2.
        final MessageFragment.MessageCategory category = parent.messageFragment.categoryAdapter.getCategory(0);
        category.title = messageEntity.getTitle();
        category.emptyHint = messageEntity.getMsg();
        category.category = messageEntity.getType();
        // The stored time is read as epoch milliseconds and shown as 24-hour HH:mm with no date,
        // e.g. a message at 1:05 PM shows 13:05.
        category.time = DateFormat.format("HH:mm", Long.valueOf(messageEntity.getTime()).longValue()).toString();
        // Read messages get the plain order icon; unread ones get the "new" variant.
        if(messageEntity.getReaded()) {
            category.iconRes = R.drawable.img_msg_order;
        } else {
            category.iconRes = R.drawable.img_msg_order_new;
        }

        parent.messageFragment.categoryAdapter.notifyDataSetChanged();
    }

}
