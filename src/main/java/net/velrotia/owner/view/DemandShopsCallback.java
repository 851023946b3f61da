/*
 * Delivers a single DemandShops result, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.domain.DemandShops;

public interface DemandShopsCallback extends BaseCallback, LifecycleCallback {
    void onDemandShops(DemandShops shops);
}
