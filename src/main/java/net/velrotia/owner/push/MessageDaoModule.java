/*
 * Dagger module that opens the "db_message" SQLite database through the generated DaoMaster in its
 * constructor and keeps one DaoSession. Every MessageEntityDao it provides is taken from that
 * session.
 */
package net.velrotia.owner.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import javax.inject.Inject;

import dagger.Module;
import dagger.Provides;
import net.velrotia.owner.push.dao.DaoMaster;
import net.velrotia.owner.push.dao.DaoSession;
import net.velrotia.owner.push.dao.MessageEntityDao;

@Module
public class MessageDaoModule {

    private static final String DB_NAME = "db_message";
    private DaoSession session;

    @Inject
    public MessageDaoModule(Context context) {
        // A null cursor factory makes SQLiteOpenHelper use its default cursors.
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // The database is created or upgraded on whichever thread constructs this module; in this
        // code that is PushService.onStart.
        SQLiteDatabase sqLiteDatabase = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);
        this.session = daoMaster.newSession();
    }

    @Provides
    MessageEntityDao getMessageEntityDao() {
        return session.getMessageEntityDao();
    }
}
