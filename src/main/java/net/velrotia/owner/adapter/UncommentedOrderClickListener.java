/*
 * Forwards a comment-button tap to the adapter's OnCommentClickListener. It passes the order
 * stored as the button's tag and the position captured when the row was bound. If no listener is
 * set, nothing happens.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import net.velrotia.owner.bean.ServiceOrder;

class UncommentedOrderClickListener implements View.OnClickListener {
    final UncommentedOrderAdapter adapter;

    final int position;

    UncommentedOrderClickListener(UncommentedOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ServiceOrder order = (ServiceOrder) view.getTag();
        if (adapter.listener != null) {
            adapter.listener.onCommentClick(order, position);
        }
    }
}
