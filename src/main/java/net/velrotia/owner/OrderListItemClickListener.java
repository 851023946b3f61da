/*
 * Opens the order detail screen for a tapped order in the order list. It sends the shop name,
 * order id, status code, status name and SN.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.bean.ServiceOrder;

class OrderListItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListActivity activity;

	OrderListItemClickListener(OrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, int pos, long id) {
		ServiceOrder serviceOrder = activity.orderAdapter.getOrder(pos);
		Intent intent = new Intent(activity, OrderDetailActivity.class);
		intent.putExtra("name", serviceOrder.getServiceShopName());
		intent.putExtra("orderId", String.valueOf(serviceOrder.getId()));
		// Status code and name are converted with String.valueOf, so both extras are strings; if
		// either is a null object it arrives as the string null.
		intent.putExtra("orderStatusCode", String.valueOf(serviceOrder.getOrderStatusCode()));
		intent.putExtra("orderStatusName", String.valueOf(serviceOrder.getOrderStatusName()));
		intent.putExtra("SN", serviceOrder.getSn());
		activity.startActivity(intent);
	}
}
