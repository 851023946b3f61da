/*
 * Shows a flat list of strings, one per row, and uses each inflated layout_category view directly
 * as the row's TextView. Row ids are simply positions.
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

public class CategoryAdapter extends BaseAdapter {
	
	private Context context;
	private List<String> items;
	
	public CategoryAdapter(Context context, List<String> items) {
		this.context = context;
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// The layout's root must be a TextView, because both the inflated view and any recycled
		// row are cast to it without a holder.
		if (convertView == null) {
			textView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_category, parent, false);
		}
		else {
			textView = (TextView) convertView;
		}

		textView.setText(getItem(position));
		
		return textView;
	}

}
