/*
 * Turns DaoModule.provideChatGroupDao() into a Factory for the component's caching provider. get()
 * calls the module on every invocation and throws NullPointerException if the module yields null,
 * so callers never receive a null group DAO.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.dao.ChatGroupDao;

public final class DaoModule_ProvideChatGroupDaoFactory implements Factory<ChatGroupDao> {
    private final DaoModule module;

    public DaoModule_ProvideChatGroupDaoFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatGroupDao get() {
        ChatGroupDao provided = module.provideChatGroupDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChatGroupDao> create(DaoModule module) {
        return new DaoModule_ProvideChatGroupDaoFactory(module);
    }
}
