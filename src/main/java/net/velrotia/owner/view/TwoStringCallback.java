/*
 * Delivers two strings in one call, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface TwoStringCallback extends BaseCallback, LifecycleCallback {

    void onStrings(String one, String two);

}
