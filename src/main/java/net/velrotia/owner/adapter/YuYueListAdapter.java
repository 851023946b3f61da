/*
 * Lists reservations, each row showing the shop name, reservation date, service category and
 * status name. The list passed in is kept by reference and changed in place by addReservations and
 * clearReservations. Each change calls notifyDataSetChanged, so getView redraws the rows through
 * getReservation.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.YuyueEntity;

public class YuYueListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Must be non-null: it is stored as given and getCount reads its size directly.
     */
    private List<YuyueEntity> reservations;


    @Override
    public Object getItem(int position) {
        // Same lookup as getReservation, returned as Object for the list view.
        return getReservation(position);
    }

    public YuYueListAdapter(Context context, List<YuyueEntity> list) {
        inflater = LayoutInflater.from(context);
        reservations = list;
    }

    @Override
    public int getCount() {
        return reservations.size();
    }

    /**
     * Appends after the existing entries. Adding and clearing both act on the list the caller
     * passed in.
     */
    public void addReservations(List<YuyueEntity> yuyues) {
        reservations.addAll(yuyues);
        notifyDataSetChanged();
    }

    public void clearReservations() {
        reservations.clear();
        notifyDataSetChanged();
    }

    public YuyueEntity getReservation(int position) {
        return reservations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            // Inflates against parent without attaching, so the layout params of the row root from
            // the XML are applied; the list view attaches the row itself.
            convertView = inflater.inflate(R.layout.layout_item_yuyue, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        YuyueEntity yuyue = getReservation(position);
        holder.mNameTV.setText(yuyue.getServiceShopName());
        holder.mServiceTimeTV.setText(yuyue.getReservationDate());
        holder.mServiceCategoryTV.setText(yuyue.getServiceCategory());
        holder.mStatusTV.setText(yuyue.getReservationStatusName());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.timeTV)
        TextView mServiceTimeTV;
        @Bind(R.id.serviceCategoryET) TextView mServiceCategoryTV;
        @Bind(R.id.numberTV)
        TextView mStatusTV;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
