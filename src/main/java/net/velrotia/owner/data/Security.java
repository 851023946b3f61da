/*
 * Loads the native "security" library and exposes the two credential getters used to build basic
 * auth for token requests.
 */
package net.velrotia.owner.data;

public class Security {
    static {
        System.loadLibrary("security");
    }

    public static native String getUsername();

    public static native String getPassword();
}
