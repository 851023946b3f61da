/*
 * Single enum instance whose get creates a new, empty LocationEntity on every call.
 */
package net.velrotia.map;

public enum LocationEntityFactory implements dagger.internal.Factory {

  INSTANCE;
  public LocationEntity createInstance() {
    return new LocationEntity();
  }

  public static dagger.internal.Factory<LocationEntity> create() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
