/*
 * Dagger factory for CommonApi. Each get takes a client from the client provider and passes it to
 * ApiServiceModule.provideCommonApi. DaggerDataComponent wraps this factory in a scoped provider,
 * so in practice it runs once.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This class is used by Dagger to provide a source factories.
 */
public final class CommonApiFactory implements Factory<CommonApi> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public CommonApiFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null argument fails later,
    // inside provideCommonApi.
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CommonApi get() {
    return provideCommonApi();
  }

  public CommonApi provideCommonApi() {
    CommonApi commonApi = module.provideCommonApi(okHttpClientProvider.get());
    // Turns a null from the module into an immediate exception, so the fault shows up here instead
    // of at a later API call.
    if (commonApi == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return commonApi;
  }

  public static Factory<CommonApi> create(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new CommonApiFactory(module, okHttpClientProvider);
  }
}
