/*
 * Backs an adapter view with one row per string in the list given to the constructor, which is
 * kept by reference rather than copied. Each row reuses its inflated view through a ViewHolder
 * stored as the view's tag. Every bind sets the text, stores the same string as the text view's
 * tag and attaches a FinishClickListener built from this adapter.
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

public class BusinessScopeAdapter extends BaseAdapter {
    private List<String> items;
    Context context;

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    public BusinessScopeAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getItemText(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // attachToRoot is false because the list view attaches the returned row itself.
            view = LayoutInflater.from(context).inflate(R.layout.layout_business_scope, viewGroup, false);
            holder.nameView = ((TextView) view.findViewById(R.id.nameTV));
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        String item = getItemText(i);
        holder.nameView.setText(item);
        // The tagged string lets code that only has the clicked view recover which item it shows.
        holder.nameView.setTag(item);
        // A new listener is attached on every bind, replacing the one left from the view's earlier
        // row.
        holder.nameView.setOnClickListener(new FinishClickListener(this));
        return view;
    }

    private class ViewHolder {
        TextView nameView;
    }
}
