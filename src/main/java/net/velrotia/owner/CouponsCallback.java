/*
 * Handles the Retrofit result of a coupon list request for TicketActivity. It updates the
 * activity's loading layout, refresh spinner and failure layout. Both callbacks clear loading and
 * refreshing first, so the pull-to-refresh spinner stops whatever the outcome.
 */
package net.velrotia.owner;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.vo.TicketVO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 优惠券（或专享特权）列表的结果：收起加载层和下拉刷新圈；成功时显示列表（没有列表时按空列表），
 * 失败时显示失败层。
 */
class CouponsCallback implements Callback<TicketVO> {

    final TicketActivity activity;

    CouponsCallback(TicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<TicketVO> call, Response<TicketVO> response) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.srl.setRefreshing(false);
        TicketVO vo = response.body();
        // An HTTP success alone is not enough. The body must exist, report success and carry data,
        // or the failure layout is shown.
        if (response.isSuccessful() && vo != null && vo.isSuccess() && vo.getData() != null) {
            activity.failureLayout.setVisibility(View.GONE);
            List<TicketVO.DataEntity.ListCouponsEntity> coupons = vo.getData().getListCoupons();
            // A missing list is replaced by an empty one, so showCoupons never receives null.
            activity.showCoupons(coupons != null ? coupons : new ArrayList<TicketVO.DataEntity.ListCouponsEntity>());
        } else {
            activity.failureLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Network errors and exceptions end here. The list already shown is left unchanged and only
     * the failure layout appears.
     */
    @Override
    public void onFailure(Call<TicketVO> call, Throwable t) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.srl.setRefreshing(false);
        activity.failureLayout.setVisibility(View.VISIBLE);
    }
}
