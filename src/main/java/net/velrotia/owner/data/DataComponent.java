/*
 * Singleton component contract combining OkHttpModule and ApiServiceModule. It exposes the shared
 * HTTP client, the token request stream and the three Retrofit API interfaces.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Singleton;

import dagger.Component;
import net.velrotia.owner.domain.TokenEntity;
import rx.Observable;

@Singleton
@Component(modules = {OkHttpModule.class, ApiServiceModule.class})
public interface DataComponent {

    OkHttpClient okHttpClient();

    Observable<TokenEntity> tokenObservable();

    CommonApi commonApi();

    ForumApi forumApi();

    DemandApi demandApi();

}
