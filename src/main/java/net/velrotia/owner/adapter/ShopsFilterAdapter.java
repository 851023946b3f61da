/*
 * Shows ShopsFilter entries in a popup list and marks one entry as checked. The selection lives in
 * each filter's isChekced flag, which setSelectedPosition moves from the old index to the new one
 * before refreshing. How the mark is drawn depends on the filter: an entry with a sort value
 * changes its text color, and an entry without one switches between a selected and a default
 * background image.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.ShopsFilter;

public class ShopsFilterAdapter extends ArrayAdapter<ShopsFilter> {
    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedPosition = -1;

    public ShopsFilterAdapter(Context context, List<ShopsFilter> filters) {
        super(context, R.layout.popup_item, filters);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopsFilterViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.popup_item, null);
            holder = new ShopsFilterViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.nameTV);
            convertView.setTag(holder);
        }
        else {
            holder = (ShopsFilterViewHolder) convertView.getTag();
        }

        ShopsFilter filter = getItem(position);
        holder.name.setText(filter.mName);

        // Sort entries clear any background, because a recycled row may still carry the image from
        // a non-sort entry.
        if (filter.mSortValue != null) {
            holder.name.setBackgroundDrawable(null);
            if (filter.isChekced) {
                holder.name.setTextColor(getContext().getResources().getColor(R.color.base_color));
            }
            else {
                holder.name.setTextColor(getContext().getResources().getColor(R.color.col1));
            }
        }
        else {
            if (filter.isChekced) {
                holder.name.setBackgroundResource(R.drawable.img_selected);
            }
            else {
                holder.name.setBackgroundResource(R.drawable.img_default);
            }
        }

        return convertView;
    }

    public void setSelectedPosition(int position) {
        // If the stored index lies past the end of the current list, it is replaced by the new
        // one. The uncheck below then lands on the new item and is undone right after: with 2
        // items and 3 stored, calling with 1 unchecks item 1 and then checks it.
        if (selectedPosition >= getCount()) {
            selectedPosition = position;
        }

        // Unchecks the previous entry so only one stays checked; moving from 2 to 0 clears item 2
        // and then sets item 0.
        if (selectedPosition > -1) {
            getItem(selectedPosition).isChekced = false;
        }

        selectedPosition = position;
        getItem(position).isChekced = true;

        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class ShopsFilterViewHolder {
        TextView name;
    }
}
