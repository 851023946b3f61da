/*
 * Dagger module that supplies the component with the Context passed to its constructor, which the
 * component reads through ContextModuleFactory.
 */
package net.velrotia.owner.push;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextModule {
    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    Context getContext() {
        return context;
    }
}
