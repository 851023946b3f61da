/*
 * Adapts a list of CityEntity objects to an Android list view, one row per city, each showing the
 * name and a divider line. Rows are recycled through a ViewHolder kept in each row view's tag, and
 * only the final row hides its divider.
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
import net.velrotia.owner.domain.CityEntity;

public class CityAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given and not copied, so later changes to that list change
     * what getCount and getView report.
     */
    private List<CityEntity> cities;
    private LayoutInflater inflater;

    public CityAdapter(Context context,List<CityEntity> cities){
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return getCity(i);
    }

    public CityEntity getCity(int i){
      return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view ==null){
            viewHolder = new ViewHolder(view = this.inflater.inflate(R.layout.layout_city,viewGroup,false));
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CityEntity cityEntity = getCity(i);
        viewHolder.mNameTV.setText(cityEntity.getName());
        // The last row hides its divider, and INVISIBLE rather than GONE keeps the space it takes.
        // For example, with 3 cities only position 2 hides it.
        if(i==getCount()-1){
            viewHolder.mDivideView.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.mDivideView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder{

        @Bind(R.id.nameTV)
        TextView mNameTV;
        @Bind(R.id.divideView)
        View mDivideView;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this,itemView);
        }
    }
}
