/*
 * One instance is bound per row with that row's technician. It reads the adapter's listener at
 * click time and routes by view id.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.TechnicianFeedbackEntity;

/**
 * 技师反馈行内的点击：按被点的控件交给 OnActionListener 的对应方法；没有监听器时什么也不做。
 */
class FeedbackActionClickListener implements View.OnClickListener {

    final TechnicianFeedbackAdapter adapter;
    final TechnicianFeedbackEntity technician;

    FeedbackActionClickListener(TechnicianFeedbackAdapter adapter, TechnicianFeedbackEntity technician) {
        this.adapter = adapter;
        this.technician = technician;
    }

    @Override
    public void onClick(View v) {
        // Because the listener is read at click time, one set after binding still takes effect.
        if (adapter.listener == null) {
            return;
        }
        if (v.getId() == R.id.select_ll) {
            adapter.listener.onSelectClick(technician);
        } else if (v.getId() == R.id.phone_ll) {
            adapter.listener.onPhoneClick(technician.getMobile());
        } else {
            adapter.listener.onDetailClick(technician);
        }
    }
}
