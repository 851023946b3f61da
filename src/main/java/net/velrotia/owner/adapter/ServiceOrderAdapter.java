/*
 * Shows a list of service orders and applies status changes that arrive as events.
 * handleOrderStatus and handleOrderComment each queue a task on one background thread. The task
 * scans the shared order list, under its lock, for the order whose id matches the event. It then
 * posts an updater to the Handler made at construction, which writes the new status onto that
 * order and calls notifyDataSetChanged. getView binds each order's fields and lets
 * applyStatusStyle choose the status text, color and visibility from codes loaded from
 * R.array.order_status_code.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.ServiceOrder;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.event.OrderStatusNativeEvent;

public class ServiceOrderAdapter extends BaseAdapter {
    /**
     * This is the caller's list, kept by reference. addOrders, clearOrders and both task types
     * lock on this same object.
     */
    private List<ServiceOrder> orders;
    private Context context;
    /**
     * Loaded once in the constructor. applyStatusStyle compares a code against entries 0 through
     * 6, in that order.
     */
    private String[] statusCodes;
    /**
     * A single thread, so queued event tasks run one at a time in the order they were submitted.
     */
    private ExecutorService executor;
    /**
     * Bound to the Looper of the thread that constructs the adapter, so updaters run there. That
     * thread must have a Looper, or the Handler constructor throws.
     */
    private Handler handler = new Handler();

    public ServiceOrderAdapter(Context context, List<ServiceOrder> orders) {
        this.context = context;
        this.orders = orders;
        Resources res = context.getResources();
        statusCodes = res.getStringArray(R.array.order_status_code);
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Appends under the list lock, then notifies outside it, so the background scan never sees a
     * half-added batch.
     */
    public void addOrders(List<ServiceOrder> orders) {
        synchronized (this.orders) {
            this.orders.addAll(orders);
        }

        notifyDataSetChanged();
    }

    public void clearOrders() {
        synchronized (this.orders) {
            this.orders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    /**
     * Returns at once. The lookup and update happen later, and an event whose id matches no loaded
     * order is silently dropped.
     */
    public void handleOrderComment(OrderStatusChangedEvent event) {
        executor.submit(new OrderCommentTask(event));
    }

    public void handleOrderStatus(OrderStatusNativeEvent event) {
        executor.submit(new OrderStatusTask(event));
    }

    /**
     * Runs on the executor thread. It only finds the order; the change itself is left to
     * OrderStatusUpdater on the handler's thread.
     */
    class OrderStatusTask implements Runnable {
        final ServiceOrderAdapter adapter = ServiceOrderAdapter.this;
        OrderStatusNativeEvent event;

        public OrderStatusTask(OrderStatusNativeEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            ServiceOrder order = null;
            // The lock keeps addOrders and clearOrders from altering the list during the scan.
            synchronized (orders) {
                for (ServiceOrder serviceOrder : orders) {
                    // Ids are compared as strings: an order whose getId() is 105 matches
                    // event.orderId "105" but not "0105". event.orderId must be non-null.
                    if (event.orderId.equals(String.valueOf(serviceOrder.getId()))) {
                        order = serviceOrder;
                        break;
                    }
                }
            }

            if (null != order) {
                // The order is changed on the handler's thread rather than here, so the field
                // writes and notifyDataSetChanged run together on that thread.
                handler.post(new OrderStatusUpdater(this, order));
            }
        }
    }

    /**
     * Same lookup as OrderStatusTask, but driven by an OrderStatusChangedEvent and finished by
     * OrderCommentUpdater.
     */
    class OrderCommentTask implements Runnable {
        final ServiceOrderAdapter adapter = ServiceOrderAdapter.this;
        OrderStatusChangedEvent event;

        public OrderCommentTask(OrderStatusChangedEvent event) {
            this.event = event;
        }

        @Override
        public void run() {
            ServiceOrder order = null;
            synchronized (orders) {
                for (ServiceOrder serviceOrder : orders) {
                    if (event.orderId.equals(String.valueOf(serviceOrder.getId()))) {
                        order = serviceOrder;
                        break;
                    }
                }
            }

            if (null != order) {
                // Hands the found order to the handler's thread, where its status is written and
                // the list redrawn.
                handler.post(new OrderCommentUpdater(this, order));
            }
        }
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
        // A row is inflated only when no view is recycled. Its holder, kept in the tag, spares
        // later binds the findViewById calls.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_service_order, viewGroup, false);
            holder.shopNameView = (TextView) view.findViewById(R.id.shopsNameTV);
            holder.priceView = (TextView) view.findViewById(R.id.priceText);
            holder.snView = (TextView) view.findViewById(R.id.snText);
            holder.timeView = (TextView) view.findViewById(R.id.timeText);
            holder.categoryView = (TextView) view.findViewById(R.id.serviceCategoryText);

            holder.statusView = (TextView) view.findViewById(R.id.numberTV);
            holder.commentButton = (Button) view.findViewById(R.id.commentBtn);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        ServiceOrder order = getOrder(i);
        holder.shopNameView.setText(order.getServiceShopName());

        holder.timeView.setText(order.getCreateDate());

        String price = context.getResources().getString(R.string.price);
        // R.string.price is a format string that receives the order's total price through
        // String.format.
        holder.priceView.setText(String.format(price, order.getTotalPrice()));
        holder.snView.setText(order.getSn());

        holder.categoryView.setText(order.getServiceCategory());

        String orderStatusCode = order.getOrderStatusCode();
        String orderStatusName = order.getOrderStatusName();
        holder.statusView.setText(orderStatusName);

        // Both visibilities are reset on each bind, because a recycled row may carry a status view
        // hidden for an earlier order with an unknown code. The comment button always stays
        // hidden.
        holder.commentButton.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.VISIBLE);
        boolean isReviewed = order.isReviewed();
        applyStatusStyle(holder.statusView, orderStatusCode, orderStatusName, isReviewed);
        return view;
    }

    /**
     * A reviewed order overrides its status: the text becomes a fixed reviewed label in the
     * servering color, whatever the code. Otherwise the text is the status name, and the code
     * chooses the styling below.
     */
    private void applyStatusStyle(TextView statusView, String orderStatusCode, String orderStatusName, boolean isReviewed) {
        if (isReviewed) {
            statusView.setText("已评价");
        } else {
            statusView.setText(orderStatusName);
        }

        if (isReviewed) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setTextColor(context.getResources().getColor(R.color.servering));
        } else {
            // orderStatusCode must be non-null here, since equals is called on it. statusCodes
            // needs an entry at each index the chain reaches before finding a match.
            if (orderStatusCode.equals(statusCodes[0])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[1])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[2])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[3])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[4])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[5])) {
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
            } else if (orderStatusCode.equals(statusCodes[6])) {
                // Index 6 also replaces the status name with a fixed closed label. A code that
                // matches none of entries 0 to 6 falls through and hides the status view.
                statusView.setTextColor(context.getResources().getColor(R.color.servering));
                statusView.setText("服务关闭");
            } else {
                // unknown status codes are hidden
                statusView.setVisibility(View.GONE);
            }
        }
    }

    private static class ViewHolder {
        TextView shopNameView;
        TextView priceView;
        TextView snView;
        TextView timeView;
        Button commentButton;
        TextView statusView;
        TextView categoryView;
    }
}
