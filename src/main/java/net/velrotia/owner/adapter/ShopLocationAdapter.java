/*
 * Lists shop locations, one address per row, over a list shared with the caller. addLocation
 * appends to that list and refreshes the view.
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
import net.velrotia.owner.bean.ShopsLocationEntity;

public class ShopLocationAdapter extends BaseAdapter {
    private Context context;
    private List<ShopsLocationEntity> locations;
    private LayoutInflater inflater;

    public ShopLocationAdapter(Context context, List<ShopsLocationEntity> locations) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.locations = locations;

    }

    public void addLocation(ShopsLocationEntity l) {
        locations.add(l);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return locations.size();
    }

    @Override
    public Object getItem(int i) {
        return getLocation(i);
    }

    public ShopsLocationEntity getLocation(int index) {
        return locations.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The inflated layout's root is used directly as the TextView, so
            // layout_item_vehicle_loc must have a TextView root or the cast below fails. Recycled
            // rows skip inflation and only get new text.
            convertView = inflater.inflate(R.layout.layout_item_vehicle_loc, parent, false);

        }
        TextView addrText = (TextView) convertView;

        ShopsLocationEntity l = getLocation(i);
        addrText.setText(l.getAddr());

        return convertView;
    }
}
