/*
 * Bridges DaoModule.provideKeywordDao() to the Factory interface used by the component's caching
 * provider. Every get() delegates to the module and converts a null result into a
 * NullPointerException, so null is never stored or returned.
 */
package net.velrotia.owner.dao.module;

import dagger.internal.Factory;

import net.velrotia.owner.dao.KeywordDao;

public final class DaoModule_ProvideKeywordDaoFactory implements Factory<KeywordDao> {
    private final DaoModule module;

    public DaoModule_ProvideKeywordDaoFactory(DaoModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public KeywordDao get() {
        KeywordDao provided = module.provideKeywordDao();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeywordDao> create(DaoModule module) {
        return new DaoModule_ProvideKeywordDaoFactory(module);
    }
}
