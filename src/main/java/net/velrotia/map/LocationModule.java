/*
 * Dagger module that keeps the Context given at construction and hands it to a new LocationStorage
 * on each provide call.
 */
package net.velrotia.map;

import android.content.Context;

import javax.inject.Inject;

@dagger.Module
public class LocationModule {
    private Context context;

    @Inject
    public LocationModule(Context context) {
        this.context = context;
    }

    @dagger.Provides
    public LocationStorage provideLocationStorage() {
        return new LocationStorage(context);
    }
}
