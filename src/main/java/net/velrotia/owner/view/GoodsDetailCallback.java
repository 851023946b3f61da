/*
 * Delivers one goods detail data object, plus the shared error and lifecycle hooks.
 */
package net.velrotia.owner.view;

import net.velrotia.owner.model.vo.GetGoodsDetailVO;

public interface GoodsDetailCallback extends BaseCallback, LifecycleCallback {

    void onGoodsDetail(GetGoodsDetailVO.Data detailData);

}
