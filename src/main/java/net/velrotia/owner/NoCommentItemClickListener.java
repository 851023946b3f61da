/*
 * Opens the order detail screen for a tapped uncommented order. It sends the shop name, the order
 * id as a string, and the SN.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ServiceOrder;

class NoCommentItemClickListener implements AdapterView.OnItemClickListener {
	final OrderNoCommentActivity activity;

	NoCommentItemClickListener(OrderNoCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, int pos, long id) {
		ServiceOrder order = activity.orderAdapter.getOrder(pos);
		Intent intent = new Intent(activity, OrderDetailActivity.class);
		intent.putExtra("name", order.getServiceShopName());
		intent.putExtra("orderId", String.valueOf(order.getId()));
		intent.putExtra("SN", order.getSn());
		// The status code and name go in as the order returns them, without the String.valueOf
		// used in OrderListItemClickListener.
		intent.putExtra("orderStatusCode", order.getOrderStatusCode());
		intent.putExtra("orderStatusName", order.getOrderStatusName());
		activity.startActivity(intent);
	}
}
