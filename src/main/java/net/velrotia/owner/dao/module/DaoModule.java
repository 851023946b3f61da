/*
 * Builds the app's storage objects from a single Context. It creates a session over the database
 * named by DB_NAME, which serves the chat, group, keyword and message DAOs. It also sets up a
 * private SharedPreferences file and one Gson, which serve the auth and user DAOs. All state is
 * created in the constructor and shared by every provide method.
 */
package net.velrotia.owner.dao.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import com.google.gson.Gson;

import javax.inject.Singleton;

import net.velrotia.owner.dao.AuthDao;
import net.velrotia.owner.dao.ChatDao;
import net.velrotia.owner.dao.ChatGroupDao;
import net.velrotia.owner.dao.DaoMaster;
import net.velrotia.owner.dao.DaoSession;
import net.velrotia.owner.dao.KeywordDao;
import net.velrotia.owner.push.dao.MessageEntityDao;
import net.velrotia.owner.dao.UserDao;

@Module
public class DaoModule {

    private static final String DB_NAME = "db_owner";

    private SharedPreferences mSharedPreferences;
    private Gson mGson;
    private DaoSession mDaoSession;


    public DaoModule(Context context) {
        // The writable database is opened during construction, so building the module does disk
        // work on the calling thread, and any failure to open it is thrown from this constructor.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        mDaoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        mGson = new Gson();
        // The same name serves as the database file and the preferences file.
        mSharedPreferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public AuthDao provideAuthRepository() {
        // Creates a new AuthDao on every call. Only the component's caching provider limits it to
        // one per component.
        return new AuthDao(mGson, mSharedPreferences);
    }

    @Provides
    @Singleton
    public UserDao provideUserRepository() {
        // Like AuthDao, this gets the module's shared Gson and preferences, so both DAOs read and
        // write the same preferences file.
        return new UserDao(mGson, mSharedPreferences);
    }

    @Provides
    @Singleton
    public ChatDao provideChatDao() {
        return mDaoSession.getChatDao();
    }

    @Provides
    @Singleton
    public KeywordDao provideKeywordDao() {
        return mDaoSession.getKeywordDao();
    }

    @Provides
    @Singleton
    public MessageEntityDao provideMesssageDao() {
        return mDaoSession.getMessageEntityDao();
    }

    @Provides
    @Singleton
    public ChatGroupDao provideChatGroupDao() {
        return mDaoSession.getChatGroupDao();
    }
}
