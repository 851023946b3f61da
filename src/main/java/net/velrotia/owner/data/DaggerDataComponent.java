/*
 * Dagger component implementation that wires the two modules into scoped providers and exposes the
 * client, the token stream and the three API interfaces. The builder requires an OkHttpModule and
 * creates a default ApiServiceModule when none is set. initialize hands the same scoped client
 * provider to each API factory, so the three APIs share one client. Each accessor reads its scoped
 * provider, which calls the underlying factory on first use and returns the cached value after
 * that.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.ScopedProvider;
import net.velrotia.owner.domain.TokenEntity;
import rx.Observable;

public final class DaggerDataComponent implements DataComponent {
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<Observable<TokenEntity>> tokenObservableProvider;
  private Provider<CommonApi> commonApiProvider;
  private Provider<ForumApi> forumApiProvider;
  private Provider<DemandApi> demandApiProvider;

  private DaggerDataComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. okHttpClientProvider must be assigned before the API factories are
   * created, because each factory stores the provider reference when it is built; assigning it
   * later would hand them null.
   */
  private void initialize(final Builder builder) {
    this.okHttpClientProvider = ScopedProvider.create(OkHttpClientFactory.create(builder.okHttpModule));
    // Because this provider is scoped, every caller gets the same Observable. Each subscription to
    // it still runs a new token request.
    this.tokenObservableProvider =
        ScopedProvider.create(TokenObservableProvider.create(builder.okHttpModule));
    this.commonApiProvider =
        ScopedProvider.create(
                CommonApiFactory.create(
                builder.apiServiceModule, okHttpClientProvider));
    this.forumApiProvider =
        ScopedProvider.create(
                ForumApiFactory.create(
                        builder.apiServiceModule, okHttpClientProvider));
    this.demandApiProvider =
            ScopedProvider.create(
                    DemandApiFactory.create(
                            builder.apiServiceModule, okHttpClientProvider));

  }

  @Override
  public OkHttpClient okHttpClient() {
    return okHttpClientProvider.get();
  }

  @Override
  public Observable<TokenEntity> tokenObservable() {
    return tokenObservableProvider.get();
  }

  @Override
  public CommonApi commonApi() {
    return commonApiProvider.get();
  }

  @Override
  public ForumApi forumApi() {
    return forumApiProvider.get();
  }

  @Override
  public DemandApi demandApi() {
    return demandApiProvider.get();
  }

  public static final class Builder {
    private OkHttpModule okHttpModule;
    private ApiServiceModule apiServiceModule;

    private Builder() {
    }

    public DataComponent build() {
      // okHttpModule has no default because it needs a Context from the caller. build fails at
      // once if setOkHttpModule was never called.
      if (okHttpModule == null) {
        throw new IllegalStateException("okHttpModule must be set");
      }
      // When unset, a new ApiServiceModule is created, and with it a new cached rest adapter for
      // this component.
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      return new DaggerDataComponent(this);
    }

    public Builder setOkHttpModule(OkHttpModule okHttpModule) {
      if (okHttpModule == null) {
        throw new NullPointerException("okHttpModule");
      }
      this.okHttpModule = okHttpModule;
      return this;
    }

    public Builder setApiServiceModule(ApiServiceModule apiServiceModule) {
      if (apiServiceModule == null) {
        throw new NullPointerException("apiServiceModule");
      }
      this.apiServiceModule = apiServiceModule;
      return this;
    }
  }
}
