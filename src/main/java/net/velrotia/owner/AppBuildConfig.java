/*
 * Compile-time constants for this build: package id, build type, distribution channel, version
 * name, version code and a debug flag.
 */
package net.velrotia.owner;

/**
 * Build configuration constants.
 */
public final class AppBuildConfig {
    public static final String applicationId = "net.velrotia.owner";
    public static final String buildType = "release";
    public static final String channel = "yingyongbao";
    public static final String versionName = "1.5.0";
    public static final int versionCode = 6;
    public static final boolean debug = false;
}
