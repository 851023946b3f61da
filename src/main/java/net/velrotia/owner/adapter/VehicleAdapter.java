/*
 * Lists vehicles using two row layouts: serviced vehicles show their service time, the others show
 * a service button. getItemViewType picks the layout from isServiced. Because of that, the list
 * recycles a row only into a view of the same layout, and the holder fields getView uses are the
 * ones filled for that layout. The service button gets a VehicleServiceClickListener, which posts
 * a page change event.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;

public class VehicleAdapter extends BaseAdapter {
    private Context context;
    private List<Vehicle> vehicles;

    public VehicleAdapter(Context context, List<Vehicle> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    public Object getItem(int i) {
        return getVehicle(i);
    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    public Vehicle getVehicle(int index) {
        return vehicles.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, here 0 and 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Vehicle vehicle = getVehicle(position);
        // Returns 0 for serviced vehicles and 1 for the rest, so the return value indexes the
        // layout choice in getView.
        return vehicle.isServiced() ? 0 : 1;
    }

    class ViewHolder {
        TextView shopsNameView;
        TextView timeView;
        Button serviceButton;
        TextView numberView;
        TextView serviceShopView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Only the fields for the chosen layout are set. serviceButton stays null in serviced
            // rows, and timeView, serviceShopView and numberView stay null in the others.
            if (getItemViewType(i) == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_mycar_serviced, viewGroup, false);
                holder.timeView = ((TextView) view.findViewById(R.id.timeText));
                holder.serviceShopView = ((TextView) view.findViewById(R.id.serviceShopsNameTV));
                holder.numberView = ((TextView) view.findViewById(R.id.numberTV));
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.layout_mycar_no_serviced, viewGroup, false);
                holder.serviceButton = ((Button) view.findViewById(R.id.serviceBtn));
            }
            // Both layouts must contain shopsNameTV, because this lookup runs for either type.
            holder.shopsNameView = ((TextView) view.findViewById(R.id.shopsNameTV));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Vehicle vehicle = getVehicle(i);
        holder.shopsNameView.setText(vehicle.getName());
        if (vehicle.isServiced()) {
            // getServiceOrderTime is read as epoch milliseconds. The "kk" pattern gives the hour
            // in the range 1 to 24, so midnight shows as 24.
            Date date = new Date(vehicle.getServiceOrderTime());
            holder.timeView.setText(DateFormat.format("MM-dd kk:mm", date).toString());
        } else {
            // Each bind gets a fresh listener. It holds only the adapter, so every unserviced row
            // posts the same event.
            holder.serviceButton.setOnClickListener(new VehicleServiceClickListener(this));
        }

        return view;
    }
}
