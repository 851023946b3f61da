/*
 * Fills GrabedShopsActivity with the shops that answered a demand. The adapter is cleared when the
 * request starts, and a successful, unexpired reply sets the count label, refills the adapter and
 * redraws the map markers. An expired demand instead opens a dialog whose buttons reach the
 * activity through this subscriber's activity field. Errors are only printed, and an unsuccessful
 * reply leaves just the cleared adapter.
 */
package net.velrotia.owner;

import android.view.View;

import java.util.List;

import net.velrotia.owner.data.vo.DemandShopsVO;
import net.velrotia.owner.domain.DemandShops;
import net.velrotia.owner.widgets.CommonDialog;

import rx.Subscriber;

class DemandShopsSubscriber extends Subscriber<DemandShopsVO> {

    final GrabedShopsActivity activity;

    DemandShopsSubscriber(GrabedShopsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is emptied when the request begins.
        activity.shopAdapter.clearShops();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void onNext(DemandShopsVO entity) {
        if (entity.isSuccess()) {
            DemandShopsVO.Data data = entity.getData();
            if (!data.isTimeout()) {
                List<DemandShops> shops = data.getDemandShopList();
                // With shops present, the label shows how many shops want to serve. With none,
                // shopCount falls back to getNotifyNum: 0 shops and 12 notified gives "已通知12个商家".
                int count = shops != null ? shops.size() : 0;
                if (count > 0) {
                    activity.shopCount = count;
                    activity.numberTV.setText(activity.shopCount + "个商家希望服务");
                } else {
                    activity.shopCount = data.getNotifyNum();
                    activity.numberTV.setText("已通知" + activity.shopCount + "个商家");
                }
                if (shops != null && !shops.isEmpty()) {
                    activity.shopAdapter.clearShops();
                    activity.shopAdapter.addShops(shops);
                    // The map is cleared and the self marker re-added before the shop markers.
                    // Those markers use indexes 0, 1, 2… to match the adapter rows just added.
                    activity.baiduMap.clear();
                    activity.addSelfMarker();
                    int i = 0;
                    for (DemandShops demandShops : shops) {
                        activity.addShopMarker(i, demandShops.getServiceShopPos());
                        i++;
                    }
                } else {
                    activity.baiduMap.clear();
                    activity.addSelfMarker();
                }
            } else {
                final CommonDialog dialog = new CommonDialog(activity);
                dialog.setTitleVisibility(View.GONE)
                        .setMessage("发布需求已过期,是否重新发布？")
                        .setNegativeText("放弃")
                        .setPositiveText("重新发布");
                dialog.setNegativeClickListener(new DemandExpiredCancelListener(this, dialog));
                dialog.setPositiveClickListener(new DemandExpiredRepublishListener(this, dialog));
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }
}
