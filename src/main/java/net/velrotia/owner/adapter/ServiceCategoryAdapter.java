/*
 * Lists Children entries by name and highlights one selected row with a gray background, leaving
 * the others transparent. The selection starts at 0, so the first row is highlighted until
 * setSelectedPosition is called. setItems replaces the contents of the list handed to the
 * constructor instead of swapping in a new list. Both setters refresh the view.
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
import net.velrotia.owner.bean.ServiceCategory.Children;

public class ServiceCategoryAdapter extends BaseAdapter {
	
	private Context context;

	private List<Children> items;

    /**
     * Defaults to 0, so the first row counts as selected from the start.
     */
    private int selectedPosition;
	
	public ServiceCategoryAdapter(Context context, List<Children> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Children getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ServiceViewHolder holder = null;
		if (convertView == null) {
			holder = new ServiceViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.popup_item, parent, false);
			holder.name = (TextView) convertView.findViewById(R.id.nameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (ServiceViewHolder) convertView.getTag();
		}
		
		Children child = getItem(position);
		holder.name.setText(child.getName());

        // Both branches set the background, so a recycled row never keeps the highlight of the row
        // it showed before.
        if (position == selectedPosition) {
            holder.name.setBackgroundResource(android.R.color.darker_gray);
        }
        else {
            holder.name.setBackgroundResource(android.R.color.transparent);
        }
		
		return convertView;
	}

    public void setItems(List<Children> items) {
        // Clears and refills the held list, which is the caller's own list, so the caller sees the
        // new contents too.
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }

    /**
     * There is no range check; a position past the end simply leaves no row highlighted.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
	
	class ServiceViewHolder {
		TextView name;
	}

}
