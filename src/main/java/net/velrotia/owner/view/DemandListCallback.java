/*
 * Delivers demand lists, plus the shared error, message and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.DemandList;

public interface DemandListCallback extends BaseCallback, LifecycleCallback {

    void onDemandLists(List<DemandList> lists);

}
