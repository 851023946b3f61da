/*
 * Finds, for the stored mobile number, the newest saved push message of each of three types, and
 * posts one updater per type to MessageFragment's handler. It sets hxId to the MD5 hex of "OWN_"
 * plus the mobile, then runs three greenDAO queries filtered by type and that hxId, newest time
 * first. The updaters fill category rows 0, 1 and 2. Results reach the screen only through those
 * posted updaters, not through the subscriber.
 */
package net.velrotia.owner.fragment;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import de.greenrobot.dao.query.QueryBuilder;

import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.push.dao.MessageEntity;
import net.velrotia.owner.push.dao.MessageEntityDao;

import org.apache.commons.codec.digest.DigestUtils;

import rx.Observable;
import rx.Subscriber;

class MessageLoader  implements Observable.OnSubscribe {

    final MessageFragment messageFragment;

    MessageLoader(MessageFragment messageFragmentVal) {
        messageFragment= messageFragmentVal;
    }

    @Override
    public void call(Object val) {
        // The raw OnSubscribe receives an untyped subscriber, which is cast to one that accepts
        // the category list.
        loadMessages((Subscriber<? super ArrayList<MessageFragment.MessageCategory>>)val);
    }

    // Shows the newest stored message of each type in its category row
    public void loadMessages(Subscriber<? super ArrayList<MessageFragment.MessageCategory>> subscriber) {
        Context context = messageFragment.activity.getApplicationContext();
        String mobile = PreferenceHelper.getString(context, "mobile", "");
        // With no stored mobile nothing is queried, and hxId keeps whatever value it had before.
        if(!TextUtils.isEmpty(mobile)) {
            String prefix = "OWN";
            // Example: mobile "123" gives the MD5 of "OWN_123" as a 32-character lowercase hex
            // string, which every query below matches against HxId.
            messageFragment.hxId = DigestUtils.md5Hex(prefix + "_" + mobile);


            AndroidApplication application = (AndroidApplication) messageFragment.activity.getApplication();
            MessageEntityDao messageEntityDao = application.getPushComponent().getPushManager().getMessageEntityDao();

            QueryBuilder<MessageEntity> query = messageEntityDao.queryBuilder()
                    .where(MessageEntityDao.Properties.Type.eq("serviceOrder"),
                            MessageEntityDao.Properties.HxId.eq(messageFragment.hxId))
                    .orderDesc(MessageEntityDao.Properties.Time);
            // count() runs as its own query before the fetch. With descending time and limit 1,
            // unique() returns the newest row, and rows with equal times come back in whatever
            // order the database gives.
            if(query.count() > 0) {
                MessageEntity messageEntity = query.limit(1).offset(0).unique();
                // The adapter row is not changed here; the update is handed to the handler and
                // runs on its thread.
                messageFragment.handler.post(new OrderMessageUpdater(this, messageEntity));
            }

            // Same query for reservation messages; the newest one goes to row 1.
            query = messageEntityDao.queryBuilder()
                    .where(MessageEntityDao.Properties.Type.eq("ownerReservation"),
                            MessageEntityDao.Properties.HxId.eq(messageFragment.hxId))
                    .orderDesc(MessageEntityDao.Properties.Time);
            if(query.count() > 0) {
                MessageEntity messageEntity = query.limit(1).offset(0).unique();
                messageFragment.handler.post(new ReservationMessageUpdater(this, messageEntity));
            }

            // System messages go to row 2. A type with no stored messages leaves its row
            // untouched.
            query = messageEntityDao.queryBuilder()
                    .where(MessageEntityDao.Properties.Type.eq("system"),
                            MessageEntityDao.Properties.HxId.eq(messageFragment.hxId))
                    .orderDesc(MessageEntityDao.Properties.Time);
            if(query.count() > 0) {
                MessageEntity messageEntity = query.limit(1).offset(0).unique();
                messageFragment.handler.post(new SystemMessageUpdater(this, messageEntity));
            }
        }

    }

}
