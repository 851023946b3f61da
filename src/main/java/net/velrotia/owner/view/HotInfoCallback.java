/*
 * Delivers a list of hot info items, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import java.util.List;

import net.velrotia.owner.bean.HotInfo;

public interface HotInfoCallback extends BaseCallback, LifecycleCallback {

    void onHotInfos(List<HotInfo> list);

}
