/*
 * Dagger factory that asks the module for a LocationStorage on each get, so every call returns
 * whatever new instance the module builds.
 */
package net.velrotia.map;

public final class LocationStorageFactory implements dagger.internal.Factory {
  private final LocationModule module;

  public LocationStorageFactory(LocationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return createLocationStorage();
  }

  public LocationStorage createLocationStorage() {  
    LocationStorage result = module.provideLocationStorage();
    // A null from the provide method is rejected with a NullPointerException rather than handed to
    // callers.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  
  public static dagger.internal.Factory<LocationStorage> create(LocationModule module) {  
    return new LocationStorageFactory(module);
  }
}
