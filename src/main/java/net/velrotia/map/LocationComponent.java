/*
 * Dagger component exposing a LocationStorage built from LocationModule.
 */
package net.velrotia.map;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {LocationModule.class})
public interface LocationComponent {

    LocationStorage getLocationStorage();
}
