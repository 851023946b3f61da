/*
 * Lists vehicles by name and marks one as selected by giving its row a highlight background. The
 * selection lives in selectedPosition, which starts at 0, so the first row is highlighted before
 * any call. setSelectedPosition also moves the selected flag on the Vehicle objects and rebinds.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;

public class VehicleSelectAdapter extends BaseAdapter {

    private Context context;
    private List<Vehicle> vehicles;
    /**
     * Index into vehicles; it must stay in range for setSelectedPosition and getSelectedVehicle,
     * which throw on an empty list.
     */
    private int selectedPosition;

    public VehicleSelectAdapter(Context ctx, List<Vehicle> vehicles) {
        this.context = ctx;
        this.vehicles = vehicles;

    }

    @Override
    public int getCount() {
        return vehicles.size();
    }

    @Override
    public Object getItem(int i) {
        return getVehicle(i);
    }

    public void addVehicle(Vehicle v) {
        vehicles.add(v);
        notifyDataSetChanged();

    }

    public void updateVehicle(Vehicle v, int position) {
        vehicles.set(position, v);
        notifyDataSetChanged();

    }

    public Vehicle getVehicle(int index) {
        return vehicles.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_vehicle_select, parent, false);
            // Create a new view holder
            holder.nameText = (TextView) view.findViewById(R.id.nameTV);
            holder.selectText = (TextView) view.findViewById(R.id.selectTV);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Vehicle vehicle = getVehicle(position);

        holder.nameText.setText(vehicle.getVehicleName());

        // The highlight depends only on selectedPosition, not on each vehicle's selected flag;
        // recycled rows get the transparent background reset here.
        if (selectedPosition == position) {
            holder.selectText.setBackgroundResource(R.drawable.bg_select);

        } else {
            holder.selectText.setBackgroundResource(android.R.color.transparent);
        }

        return convertView;

    }

    private static class ViewHolder {
        TextView nameText;
        TextView selectText;

    }

    public void addVehicles(List<Vehicle> vehicles) {
        this.vehicles.addAll(vehicles);
        notifyDataSetChanged();

    }

    public void setSelectedPosition(int i) {
        // Clears the old entry's flag before moving, so going from 0 to 2 sets vehicle 0 to false
        // and vehicle 2 to true; both indexes must be in range.
        vehicles.get(selectedPosition).setSelected(false);
        selectedPosition = i;
        vehicles.get(selectedPosition).setSelected(true);
        notifyDataSetChanged();

    }

    public Vehicle getSelectedVehicle(){
        return vehicles.get(selectedPosition);

    }
}
