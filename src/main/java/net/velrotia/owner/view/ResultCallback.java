/*
 * Delivers a boolean result with a VersionInfo, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.event.VersionInfo;

public interface ResultCallback extends BaseCallback, LifecycleCallback {

    void onResult(boolean result, VersionInfo versionInfo);

}
