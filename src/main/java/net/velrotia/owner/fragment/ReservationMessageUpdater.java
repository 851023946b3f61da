/*
 * Copies the newest reservation message into row 1 of MessageFragment's category adapter and
 * refreshes the list. MessageLoader posts it on the fragment's handler.
 */
package net.velrotia.owner.fragment;

import android.text.format.DateFormat;

import net.velrotia.owner.R;
import net.velrotia.owner.push.dao.MessageEntity;

class ReservationMessageUpdater  implements Runnable {

    final MessageLoader parent;
    final MessageEntity messageEntity;

    ReservationMessageUpdater(MessageLoader messageLoaderVal, MessageEntity messageEntityVal) {
        parent=messageLoaderVal;
        messageEntity=messageEntityVal;
    }

    @Override
    public void run() {
        // Row 1 is the reservation row by position only, matching the order MessageLoader assumes.
        MessageFragment.MessageCategory category = parent.messageFragment.categoryAdapter.getCategory(1);
        category.title = messageEntity.getTitle();
        category.emptyHint = messageEntity.getMsg();
        category.category = messageEntity.getType();
        // The stored time is read as epoch milliseconds and shown as 24-hour HH:mm with no date,
        // e.g. 9:30 AM shows 09:30.
        category.time = DateFormat.format("HH:mm", Long.valueOf(messageEntity.getTime()).longValue()).toString();
        // Read messages get the plain reservation icon; unread ones get the "new" variant.
        if(messageEntity.getReaded()) {
            category.iconRes = R.drawable.img_msg_yuyue;
        } else {
            category.iconRes = R.drawable.img_msg_yuyue_new;
        }

        parent.messageFragment.categoryAdapter.notifyDataSetChanged();
    }

}
