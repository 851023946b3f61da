/*
 * Fills a grid with the names of the children of one service category. Each cell keeps a small
 * holder in its tag, so a bind only sets the name text.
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
import net.velrotia.owner.bean.ServiceCategory;

/**
 * 一个服务大类下的子类名称，全部服务页的每个分组用它填充网格。
 * The caller's list is stored, not copied; a null list counts as empty.
 */
public class ServiceChildrenAdapter extends BaseAdapter {
    private List<ServiceCategory.Children> items;
    Context context;

    public ServiceChildrenAdapter(Context context, List<ServiceCategory.Children> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ServiceCategory.Children getItem(int position) {
        // Returns the typed child that getView reads the name from. It reads the list directly, so
        // it is valid only for positions below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Lookups happen once per inflated cell, and reused cells read the holder back from
            // the tag.
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_business_scope, viewGroup, false);
            holder.nameView = (TextView) view.findViewById(R.id.nameTV);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(getItem(position).getName());
        return view;
    }

    private static class ViewHolder {
        TextView nameView;
    }
}
