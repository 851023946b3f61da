/*
 * Lists service orders, showing shop, order number, category, vehicle, time and price for each,
 * with a comment button per row. Each button carries its order as a tag and gets an
 * UncommentedOrderClickListener holding the row position. That listener forwards the tap to the
 * OnCommentClickListener set through setListener. removeOrder and addOrders change the list by
 * position or by batch and refresh the view.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.ServiceOrder;

public class UncommentedOrderAdapter extends BaseAdapter {
    private List<ServiceOrder> orders;
    private Context context;
    /**
     * Package-visible so UncommentedOrderClickListener can read it when a tap happens. It may be
     * null, in which case taps are ignored.
     */
    OnCommentClickListener listener;

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    public UncommentedOrderAdapter(Context context, List<ServiceOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    /**
     * index must be in 0..getCount()-1, or List.remove throws IndexOutOfBoundsException. Later
     * rows shift down by one, and their buttons get listeners with the new positions when
     * notifyDataSetChanged rebinds them.
     */
    public void removeOrder(int index) {
        orders.remove(index);
        notifyDataSetChanged();
    }

    /**
     * Can be set or replaced at any time, because listeners read it on each tap rather than at
     * bind time.
     */
    public void setListener(OnCommentClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the list passed to the constructor, so that list must be modifiable. Unlike
     * ServiceOrderAdapter, no lock is taken.
     */
    public void addOrders(List<ServiceOrder> orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    public ServiceOrder getOrder(int index) {
        return orders.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no view is recycled, and its holder is kept in the tag for
        // later binds.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_order_no_comment, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(R.id.nameTV);
            holder.orderNumView = (TextView) view.findViewById(R.id.orderNumText);
            holder.descView = (TextView) view.findViewById(R.id.descText);
            holder.priceView = (TextView) view.findViewById(R.id.priceText);
            holder.carNameView = (TextView) view.findViewById(R.id.carNameText);
            holder.timeView = (TextView) view.findViewById(R.id.timeText);
            holder.commentButton = (Button) view.findViewById(R.id.commentBtn);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ServiceOrder order = getOrder(i);
        holder.nameView.setText(order.getServiceShopName());
        holder.orderNumView.setText(order.getSn());
        holder.descView.setText(order.getServiceCategory());
        holder.carNameView.setText(order.getVehicleName());
        holder.timeView.setText(order.getCreateDate());

        String price = context.getResources().getString(R.string.price);
        // R.string.price is a format string that receives the order's total price through
        // String.format.
        holder.priceView.setText(String.format(price, order.getTotalPrice()));

        // The order rides on the button's tag, so the click listener reads whichever order this
        // recycled button was last bound to.
        holder.commentButton.setTag(order);
        // A new listener on every bind carries the current position, replacing the one from the
        // view's previous row.
        holder.commentButton.setOnClickListener(new UncommentedOrderClickListener(this, i));
        return view;
    }

    /**
     * Called with the tapped order and the row position it was bound at.
     */
    public interface OnCommentClickListener {
        void onCommentClick(ServiceOrder order, int position);
    }

    private static class ViewHolder {
        TextView nameView;
        TextView orderNumView;
        TextView descView;
        TextView priceView;
        TextView carNameView;
        TextView timeView;
        Button commentButton;
    }
}
