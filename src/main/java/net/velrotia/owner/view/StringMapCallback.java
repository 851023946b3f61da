/*
 * Delivers a map from string keys to string lists, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;
import java.util.Map;

public interface StringMapCallback extends BaseCallback, LifecycleCallback {

    void onMapLoaded(Map<String, List<String>> data);

}
