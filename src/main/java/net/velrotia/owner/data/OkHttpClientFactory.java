/*
 * Dagger factory that returns the module's OkHttpClient and rejects null. Because OkHttpModule
 * caches its client, repeated get calls return the same configured instance.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

/**
 * This class is used by Dagger to provide a source factories.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule okHttpModule;

  public OkHttpClientFactory(OkHttpModule okHttpModule) {
    assert okHttpModule != null;
    this.okHttpModule = okHttpModule;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
    OkHttpClient okHttpClient = okHttpModule.provideOkHttpClient();
    if (okHttpClient == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return okHttpClient;
  }

  /**
   * Static entry point used by DaggerDataComponent, which wraps the result in a scoped provider.
   */
  public static Factory<OkHttpClient> create(OkHttpModule okHttpModule) {
    return new OkHttpClientFactory(okHttpModule);
  }
}
