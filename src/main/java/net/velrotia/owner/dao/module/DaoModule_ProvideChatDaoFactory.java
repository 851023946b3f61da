/*
 * Exposes DaoModule.provideChatDao() as a Factory that the component wraps in a caching provider.
 * Each get() asks the module again and throws NullPointerException when the module returns null,
 * instead of passing null on.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.dao.ChatDao;

public final class DaoModule_ProvideChatDaoFactory implements Factory<ChatDao> {
    private final DaoModule module;

    public DaoModule_ProvideChatDaoFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ChatDao get() {
        ChatDao provided = module.provideChatDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ChatDao> create(DaoModule module) {
        return new DaoModule_ProvideChatDaoFactory(module);
    }
}
