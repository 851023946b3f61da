package net.velrotia.map;

/**
 * Holds no state, so one enum instance serves every caller; each get builds a new entity.
 */
public enum LocationEntityFactory implements c.a.d_2 {

  INSTANCE;
  public LocationEntity createInstance() {
    return new LocationEntity();
  }

  public static c.a.d_2<LocationEntity> create() {
    return INSTANCE;
  }

  @Override
  public Object get() {
    return createInstance();
  }
}
