/*
 * Declares the singleton-scoped component that exposes the six DAOs supplied by DaoModule. Each
 * getter yields one instance per component, which every caller of that getter shares.
 */
package net.velrotia.owner.dao.module;

import dagger.Component;

import javax.inject.Singleton;

import net.velrotia.owner.dao.AuthDao;
import net.velrotia.owner.dao.ChatDao;
import net.velrotia.owner.dao.ChatGroupDao;
import net.velrotia.owner.dao.KeywordDao;
import net.velrotia.owner.push.dao.MessageEntityDao;
import net.velrotia.owner.dao.UserDao;

@Component(
        modules = DaoModule.class
)
@Singleton
public interface DaoComponent {
    UserDao getUserDao();
    AuthDao getAuthDao();
    ChatDao getChatDao();
    ChatGroupDao getChatGroupDao();

    MessageEntityDao getMessageDao();
    KeywordDao getKeywordDao();

}
