/*
 * Adapts DaoModule.provideAuthRepository() to the Factory interface so the component can wrap it
 * in a caching provider. get() calls the module method each time and turns a null result into a
 * NullPointerException, so null is never cached or handed out.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.dao.AuthDao;

public final class DaoModule_ProvideAuthRepositoryFactory implements Factory<AuthDao> {
    private final DaoModule module;

    public DaoModule_ProvideAuthRepositoryFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AuthDao get() {
        AuthDao provided = module.provideAuthRepository();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<AuthDao> create(DaoModule module) {
        return new DaoModule_ProvideAuthRepositoryFactory(module);
    }
}
