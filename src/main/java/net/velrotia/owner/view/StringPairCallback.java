/*
 * Delivers two strings in one call, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

public interface StringPairCallback extends BaseCallback, LifecycleCallback {

    void onStringPair(String one, String two);

}
