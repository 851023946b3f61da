/*
 * Dagger module that holds one Activity and returns a new ShareHelper bound to it on each
 * provideShareHelper call.
 */
package net.velrotia.owner.share;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareModule {
    private Activity activity;

    public ShareModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    ShareHelper provideShareHelper() {
        return new ShareHelper(activity);
    }
}
