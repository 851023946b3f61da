/*
 * Binds each coupon row for TicketActivity. The type label is not stored on the coupon; it is read
 * from the activity's specialOnly flag each time a row is bound.
 */
package net.velrotia.owner;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.common.adapter.BaseRecyclerAdapter;
import net.velrotia.owner.vo.TicketVO;

/**
 * 优惠券列表：每行显示面值、券的类别（跟随当前标签）、用途和有效期。
 */
class CouponsAdapter extends BaseRecyclerAdapter<TicketVO.DataEntity.ListCouponsEntity> {

    /**
     * Read for specialOnly and for resources. Because the flag is read at bind time, any row bound
     * after a tab switch shows the new tab's type.
     */
    final TicketActivity activity;

    CouponsAdapter(Context context, TicketActivity activity,
                   List<TicketVO.DataEntity.ListCouponsEntity> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    /**
     * The date line fills the ticket_valid_date format string with the begin date and then the end
     * date, as its two arguments in that order.
     */
    @Override
    protected void convert(RecyclerViewHolder holder, TicketVO.DataEntity.ListCouponsEntity item, int position) {
        ((TextView) holder.getView(R.id.tv_par)).setText(item.getPar());
        ((TextView) holder.getView(R.id.tv_type)).setText(activity.specialOnly
                ? R.string.ticket_type_privilege : R.string.ticket_type_coupon);
        ((TextView) holder.getView(R.id.tv_usage)).setText(item.getUsage());
        ((TextView) holder.getView(R.id.tv_date)).setText(
                String.format(activity.getResources().getString(R.string.ticket_valid_date),
                        item.getBeginDate(), item.getEndDate()));
    }
}
