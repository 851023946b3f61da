/*
 * Dagger factory for DemandApi. Each get takes a client from the provider and passes it to
 * ApiServiceModule.provideDemandApi, which reuses the module's cached rest adapter after the first
 * call.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This class is used by Dagger to provide a source factories.
 */
public final class DemandApiFactory implements Factory<DemandApi> {
    private final ApiServiceModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public DemandApiFactory(ApiServiceModule module,
                             Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public DemandApi get() {
        return provideDemandApi();
    }

    public DemandApi provideDemandApi() {
        DemandApi demandApi = module.provideDemandApi(okHttpClientProvider.get());
        // Rejects a null result, so a module that returns nothing fails here and not later at a
        // call site of the API.
        if (demandApi == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return demandApi;
    }

    public static Factory<DemandApi> create(ApiServiceModule module,
                                                      Provider<OkHttpClient> okHttpClientProvider) {
        return new DemandApiFactory(module, okHttpClientProvider);
    }
}
