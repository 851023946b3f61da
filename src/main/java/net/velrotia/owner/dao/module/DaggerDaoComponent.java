/*
 * Wires a DaoModule into the six DAO getters of DaoComponent. The Builder takes the module,
 * build() passes it to the private constructor, and initialize() wraps one module factory per DAO
 * in a ScopedProvider. Each getter then reads from its provider, so the module method runs only on
 * the first call, and later calls on the same component return that same cached object.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.velrotia.owner.dao.AuthDao;
import net.velrotia.owner.dao.ChatDao;
import net.velrotia.owner.dao.ChatGroupDao;
import net.velrotia.owner.dao.KeywordDao;
import net.velrotia.owner.push.dao.MessageEntityDao;
import net.velrotia.owner.dao.UserDao;

public final class DaggerDaoComponent implements DaoComponent {
    /**
     * One caching provider per DAO. All six are assigned in initialize() and never reassigned, so
     * each is non-null once the constructor returns.
     */
    private Provider<UserDao> provideUserRepositoryProvider;
    private Provider<AuthDao> provideAuthRepositoryProvider;
    private Provider<ChatDao> provideChatDaoProvider;
    private Provider<ChatGroupDao> provideChatGroupDaoProvider;
    private Provider<MessageEntityDao> provideMesssageDaoProvider;
    private Provider<KeywordDao> provideKeywordDaoProvider;

    private DaggerDaoComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every factory receives the same builder.daoModule. All DAOs therefore come from one module
     * instance, and the database-backed ones share its single session.
     */
    private void initialize(final Builder builder) {
        this.provideUserRepositoryProvider =
                ScopedProvider.create(DaoModule_ProvideUserRepositoryFactory.create(builder.daoModule));
        this.provideAuthRepositoryProvider =
                ScopedProvider.create(DaoModule_ProvideAuthRepositoryFactory.create(builder.daoModule));
        this.provideChatDaoProvider =
                ScopedProvider.create(DaoModule_ProvideChatDaoFactory.create(builder.daoModule));
        this.provideChatGroupDaoProvider =
                ScopedProvider.create(DaoModule_ProvideChatGroupDaoFactory.create(builder.daoModule));
        this.provideMesssageDaoProvider =
                ScopedProvider.create(DaoModule_ProvideMesssageDaoFactory.create(builder.daoModule));
        this.provideKeywordDaoProvider =
                ScopedProvider.create(DaoModule_ProvideKeywordDaoFactory.create(builder.daoModule));
    }

    @Override
    public UserDao getUserDao() {
        // The first call runs DaoModule.provideUserRepository(). Later calls return that same
        // UserDao instead of building a new one.
        return provideUserRepositoryProvider.get();
    }

    @Override
    public AuthDao getAuthDao() {
        return provideAuthRepositoryProvider.get();
    }

    @Override
    public ChatDao getChatDao() {
        return provideChatDaoProvider.get();
    }

    @Override
    public ChatGroupDao getChatGroupDao() {
        return provideChatGroupDaoProvider.get();
    }

    @Override
    public MessageEntityDao getMessageDao() {
        return provideMesssageDaoProvider.get();
    }

    @Override
    public KeywordDao getKeywordDao() {
        return provideKeywordDaoProvider.get();
    }

    public static final class Builder {
        private DaoModule daoModule;

        private Builder() {
        }

        /**
         * Fails fast when daoModule() was never called, because no DAO can be provided without a
         * module.
         */
        public DaoComponent build() {
            if (daoModule == null) {
                throw new IllegalStateException("daoModule must be set");
            }
            return new DaggerDaoComponent(this);
        }

        public Builder daoModule(DaoModule daoModule) {
            // Rejects null here, so the mistake surfaces at the setter rather than later as a
            // missing module in build().
            if (daoModule == null) {
                throw new NullPointerException("daoModule");
            }
            this.daoModule = daoModule;
            return this;
        }
    }
}
