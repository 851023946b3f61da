/*
 * Backs an adapter view with one row per MainCategory in the given list, showing each category's
 * name and image. A row is inflated only when no recycled view is offered. Its ViewHolder, stored
 * as the view's tag, keeps both child views, so later binds skip findViewById.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.MainCategory;

public class MainCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<MainCategory> categories;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public MainCategoryAdapter(Context context, List<MainCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public MainCategory getCategory(int index) {
        return categories.get(index);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null convertView means nothing can be recycled. In that case a row is inflated and its
        // holder attached; otherwise the holder is read back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_main_category, viewGroup, false);

            holder.nameView = ((TextView) view.findViewById(R.id.nameTV));
            holder.imageView = ((ImageView) view.findViewById(R.id.image));

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MainCategory category = getCategory(i);
        holder.nameView.setText(category.getName());
        // getImgId must return a drawable resource id, which setImageResource loads again on every
        // bind.
        holder.imageView.setImageResource(category.getImgId());

        return view;
    }

    class ViewHolder {
        TextView nameView;
        ImageView imageView;
    }
}
