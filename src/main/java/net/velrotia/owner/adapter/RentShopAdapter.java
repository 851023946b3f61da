/*
 * Lists repair shops, one row per shop with its name and address. A ViewHolder kept in the row's
 * tag means each bind only sets two texts.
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
import net.velrotia.owner.bean.RentShopsEntity;

/**
 * 技师推荐的修理站：每行显示名称和地址。列表为 null 时没有行；getItem 返回 RentShopsEntity。
 */
public class RentShopAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Stored as passed and may be null, which getCount treats as zero rows, so the list view then
     * never asks getItem for a position.
     */
    private final List<RentShopsEntity> shops;

    public RentShopAdapter(Context context, List<RentShopsEntity> shops) {
        this.inflater = LayoutInflater.from(context);
        this.shops = shops;
    }

    @Override
    public int getCount() {
        return shops == null ? 0 : shops.size();
    }

    @Override
    public RentShopsEntity getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflated with the parent for its layout params but not attached, since the list view
        // attaches rows itself. The two text views are looked up only once, here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rent_shop, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.addrView = (TextView) convertView.findViewById(R.id.addr_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Goes through getItem, which returns the typed entity, so no cast is needed.
        RentShopsEntity shop = getItem(position);
        holder.nameView.setText(shop.getName());
        holder.addrView.setText(shop.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        TextView addrView;
    }
}
