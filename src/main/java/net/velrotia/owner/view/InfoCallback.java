/*
 * Delivers a name, an address and a logo string together, plus the shared hooks.
 */
package net.velrotia.owner.view;

public interface InfoCallback extends BaseCallback, LifecycleCallback {

    void onInfo(String name, String address, String logo);

}
