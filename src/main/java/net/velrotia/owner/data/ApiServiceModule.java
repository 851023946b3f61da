/*
 * Dagger module that builds one Retrofit rest adapter on the injected OkHttp client and creates
 * each of the three API interfaces from it, so all of them share one base endpoint and one client.
 */
package net.velrotia.owner.data;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit.RestAdapter;
import retrofit.client.OkClient;

@Module
public class ApiServiceModule {
    private RestAdapter restAdapter;

    /**
     * Builds the adapter on the first call and caches it. Later calls return the cached adapter
     * and ignore their client argument, so the client passed first is the one Retrofit uses.
     */
    RestAdapter getRestAdapter(OkHttpClient client) {
        if (restAdapter != null) {
            return restAdapter;
        } else {
            RestAdapter.Builder builder = new RestAdapter.Builder();
            builder.setClient(new OkClient(client)).setEndpoint("https://api.carservice.example");
            restAdapter = builder.build();
            return restAdapter;
        }
    }

    @Provides
    @Singleton
    CommonApi provideCommonApi(OkHttpClient client) {
        return getRestAdapter(client).create(CommonApi.class);
    }

    @Provides
    @Singleton
    ForumApi provideForumApi(OkHttpClient client) {
        return getRestAdapter(client).create(ForumApi.class);
    }

    @Provides
    @Singleton
    DemandApi provideDemandApi(OkHttpClient client) {
        return getRestAdapter(client).create(DemandApi.class);
    }


}
