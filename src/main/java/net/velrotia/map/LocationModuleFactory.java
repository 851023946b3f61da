/*
 * Dagger factory that reads a Context from its provider on every get and wraps it in a new
 * LocationModule, so each call yields a separate module.
 */
package net.velrotia.map;

import android.content.Context;

import javax.inject.Provider;

public final class LocationModuleFactory implements dagger.internal.Factory {
  private final Provider<Context> contextProvider;
  public LocationModuleFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {  
    return createLocationModule();
  }

  public LocationModule createLocationModule() {  
    // The provider is queried here on each call, not once in the constructor.
    return new LocationModule(contextProvider.get());
  }

  
  public static dagger.internal.Factory<LocationModule> create(javax.inject.Provider<Context> contextProvider) {  
    return new LocationModuleFactory(contextProvider);
  }
}
