/*
 * Lists vehicles by name, with each row in one of three states: loading shows a progress bar,
 * delete mode shows a delete button, and otherwise a forward arrow is shown. Delete taps reach
 * VehicleDeleteClickListener, which reads the row position from the button's tag and reports it to
 * the listener set here. Mutators change the list passed to the constructor in place and call
 * notifyDataSetChanged so the list view rebinds.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;

public class VehicleAdapter2 extends BaseAdapter {

    private Context context;
    private List<Vehicle> vehicles;

    /**
     * Package-private so VehicleDeleteClickListener can read it on click; while it is null, delete
     * taps are ignored.
     */
    OnVehicleDeleteListener deleteListener;

    public interface OnVehicleDeleteListener {

        void onVehicleDelete(int vehicleIndex);

    }

    public VehicleAdapter2(Context ctx, List<Vehicle> vehicles) {

        this.context = ctx;
        this.vehicles = vehicles;

    }

    public void setOnVehicleDeleteListener(OnVehicleDeleteListener listener) {
        deleteListener = listener;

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

    /**
     * Replaces the entry at position; position must be below the current size or set throws.
     */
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
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_vehicle, parent, false);
            // Create a new view holder
            holder.nameText = (TextView) view.findViewById(R.id.shopsNameTV);
            holder.arrowImage = (ImageView) view.findViewById(R.id.arrowImg);
            holder.deleteButton = (Button) view.findViewById(R.id.deleteBtn);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Vehicle vehicle = getVehicle(position);

        holder.nameText.setText(vehicle.getVehicleName());

        // Loading takes priority over the delete flag: both the arrow and the delete button stay
        // hidden while it is set.
        if (vehicle.isLoading()) {
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.arrowImage.setVisibility(View.GONE);
            holder.deleteButton.setVisibility(View.GONE);

        } else {
            holder.progressBar.setVisibility(View.GONE);
            if (vehicle.isShowDelBtn()) {
                holder.arrowImage.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.VISIBLE);
                // The tag is refreshed on every bind, so after removeVehicle shifts indexes, the
                // rebind gives each button its new position.
                holder.deleteButton.setTag(position);
                holder.deleteButton.setOnClickListener(new VehicleDeleteClickListener(this));

            } else {
                holder.arrowImage.setVisibility(View.VISIBLE);
                holder.deleteButton.setVisibility(View.GONE);
            }

        }

        return convertView;

    }

    private static class ViewHolder {
        TextView nameText;
        ImageView arrowImage;
        Button deleteButton;
        ProgressBar progressBar;
    }

    public void removeVehicle(int position) {
        vehicles.remove(position);
        notifyDataSetChanged();

    }

    /**
     * Empties the backing list and copies the given elements in, keeping the same list object that
     * was passed to the constructor.
     */
    public void setVehicles(List<Vehicle> list) {
        vehicles.clear();
        vehicles.addAll(list);
        notifyDataSetChanged();

    }

}
