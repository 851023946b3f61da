/*
 * Declares an init step, and a version check given the current version.
 */
package net.velrotia.owner.presenter;

public interface SplashContract {
    void init();
    void checkVersion(String currentVersion);

}
