/*
 * Opens the comment screen for an order in the uncommented list. It sends the owner id, and the
 * order and shop ids as strings, with request code 100. It then stores the tapped position in the
 * activity's selectedPosition.
 */
package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.adapter.UncommentedOrderAdapter;
import net.velrotia.owner.bean.ServiceOrder;

class NoCommentAdapterListener implements UncommentedOrderAdapter.OnCommentClickListener {
	final OrderNoCommentActivity activity;

	NoCommentAdapterListener(OrderNoCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCommentClick(ServiceOrder serviceOrder, int pos) {
		// The order is read from the adapter by position; the serviceOrder argument is not used
		// for the extras.
		ServiceOrder order = activity.orderAdapter.getOrder(pos);
		Intent intent = new Intent(activity, CommentAddActivity.class);
		intent.putExtra("ownerId", activity.ownerId);
		intent.putExtra("orderId", String.valueOf(order.getId()));
		intent.putExtra("serviceShopId", String.valueOf(order.getServiceShopId()));
		activity.startActivityForResult(intent, 100);
		activity.selectedPosition = pos;
	}
}
