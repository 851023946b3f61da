/*
 * Dagger factory for ForumApi. It takes a client from the provider and asks ApiServiceModule for
 * the interface, rejecting a null result the same way as the other API factories.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * This class is used by Dagger to provide a source factories.
 */
public final class ForumApiFactory implements Factory<ForumApi> {
  private final ApiServiceModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ForumApiFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ForumApi get() {
    return provideForumApi();
  }

  public ForumApi provideForumApi() {
    // The client provider is read on every get, but because the module caches its adapter, only
    // the first client reaches Retrofit.
    ForumApi forumApi = module.provideForumApi(okHttpClientProvider.get());
    if (forumApi == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return forumApi;
  }

  public static Factory<ForumApi> create(ApiServiceModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ForumApiFactory(module, okHttpClientProvider);
  }
}
