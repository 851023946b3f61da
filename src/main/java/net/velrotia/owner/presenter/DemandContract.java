/*
 * Declares refreshing, and showing one DemandEntity.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.bean.DemandEntity;

public interface DemandContract {
    void refresh();
    void showDemand(DemandEntity entity);
}
