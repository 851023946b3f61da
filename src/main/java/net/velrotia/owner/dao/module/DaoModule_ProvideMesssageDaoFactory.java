/*
 * Wraps DaoModule.provideMesssageDao() as a Factory that the component caches behind a
 * ScopedProvider. get() delegates to the module on each call and throws NullPointerException when
 * the module returns null, keeping null out of the cache and away from callers.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.push.dao.MessageEntityDao;

public final class DaoModule_ProvideMesssageDaoFactory implements Factory<MessageEntityDao> {
    private final DaoModule module;

    public DaoModule_ProvideMesssageDaoFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageEntityDao get() {
        MessageEntityDao provided = module.provideMesssageDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<MessageEntityDao> create(DaoModule module) {
        return new DaoModule_ProvideMesssageDaoFactory(module);
    }
}
