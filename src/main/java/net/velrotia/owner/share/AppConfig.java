/*
 * Fixed configuration constants for the share package: a release build with debugging off, version
 * code 6, and an empty suffix and flavor.
 */
package net.velrotia.owner.share;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "net.velrotia.owner.share";
  public static final String BUILD_TYPE = "release";
  public static final String SUFFIX = "";
  public static final int VERSION_CODE = 6;
  public static final String FLAVOR = "";
}
