package net.velrotia.map;

import android.content.Context;

import javax.inject.Inject;

@c.e_2
public class LocationModule {
    private Context context;

    @Inject
    public LocationModule(Context context) {
        this.context = context;
    }

    @c.f
    public LocationStorage provideLocationStorage() {
        return new LocationStorage(context);
    }
}
