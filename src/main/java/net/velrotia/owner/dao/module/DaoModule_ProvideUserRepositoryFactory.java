/*
 * Supplies UserDao to the component by delegating to DaoModule.provideUserRepository(), and the
 * component caches the result in a ScopedProvider. get() calls the module each time and throws
 * NullPointerException if the result is null, so null is never cached or returned.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.dao.UserDao;

public final class DaoModule_ProvideUserRepositoryFactory implements Factory<UserDao> {
    private final DaoModule module;

    public DaoModule_ProvideUserRepositoryFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UserDao get() {
        UserDao provided = module.provideUserRepository();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<UserDao> create(DaoModule module) {
        return new DaoModule_ProvideUserRepositoryFactory(module);
    }
}
