/*
 * Shows service categories as a list of check boxes. Each box's checked state lives in its
 * MainCategory, so the choices survive row reuse and the caller reads them back from the same
 * objects.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.MainCategory;

/**
 * 维修种类多选：点击一项切换它的选中状态
 */
public class SelectServiceCategoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list. Ticking or clearing a box changes the MainCategory objects inside it.
     */
    private List<MainCategory> categories;

    public SelectServiceCategoryAdapter(Context context, List<MainCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public MainCategory getCategory(int index) {
        return categories.get(index);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_select_service_category_item, viewGroup, false);
        }
        final MainCategory category = getCategory(i);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.categoryCB);
        // The old listener must be removed first. On a reused row it still points to the previous
        // category, and setChecked below would otherwise write this category's state into that
        // one.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(category.getName());
        checkBox.setChecked(category.isChecked());
        // The new listener captures this row's category, so a tap updates only that category.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                category.setChecked(checked);
            }
        });
        return view;
    }
}
