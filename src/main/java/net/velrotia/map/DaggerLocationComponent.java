/*
 * Builds a LocationComponent from a required LocationModule. The builder rejects a null module and
 * refuses to build without one; initialize then wraps the module in a LocationStorageFactory. Each
 * getLocationStorage call goes through that factory to the module's provide method, which creates
 * a new LocationStorage every time.
 */
package net.velrotia.map;

import javax.inject.Provider;

public final class DaggerLocationComponent implements LocationComponent {
  private Provider<LocationStorage> locationStorageProvider;
  
  private DaggerLocationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  
  private void initialize(final Builder builder) {  
    this.locationStorageProvider = LocationStorageFactory.create(builder.locationModule);
  }

  @Override
  public LocationStorage getLocationStorage() {  
    return locationStorageProvider.get();
  }

  
  public static final class Builder {
    private LocationModule locationModule;
    
    private Builder() {  
    }
    
    public LocationComponent build() {  
      // Checked again here because the module setter may never have been called.
      if (locationModule == null) {
        throw new IllegalStateException("locationModule must be set");
      }
      return new DaggerLocationComponent(this);
    }
    
    public Builder locationModule(LocationModule locationModule) {  
      if (locationModule == null) {
        throw new NullPointerException("locationModule");
      }
      this.locationModule = locationModule;
      return this;
    }
  }
}
