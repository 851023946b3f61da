/*
 * Delivers one owner object, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.bean.Owner;

public interface OwnerCallback extends BaseCallback, LifecycleCallback {

    void onOwner(Owner owner);

}
