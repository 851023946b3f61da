/*
 * Shows a list of make names as buttons, one per row, reusing recycled rows through a view holder;
 * the adapter has no click handling of its own.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import java.util.List;

import net.velrotia.owner.R;

public class VehicleMakeAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept as passed in and read directly by getCount and getMake, so entries the caller adds show
     * up after notifyDataSetChanged.
     */
    private List<String> makes;

    @Override
    public int getCount() {
        return makes.size();
    }

    @Override
    public Object getItem(int i) {
        return getMake(i);
    }

    public VehicleMakeAdapter(Context ctx, List<String> makes) {
        this.context = ctx;
        this.makes = makes;
    }

    public String getMake(int index) {
        return makes.get(index);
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
            // The parent is passed only for layout params with attach set to false, because the
            // list view adds the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_vehicle_makes, parent, false);
            // Create a new view holder
            holder.makeButton = (Button) view.findViewById(R.id.text);
            view.setTag(holder);
            convertView = view;

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.makeButton.setText(getMake(position));

        return convertView;
    }

    private static class ViewHolder {
        Button makeButton;
    }
}
