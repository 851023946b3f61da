/*
 * Shows recently visited cities as cells whose whole layout is a single TextView holding the city
 * name. A click on a cell goes through a per-cell listener object back to selectCity, which passes
 * the city to the listener set with setListener, if there is one.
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
import net.velrotia.owner.data.repository.RecentCityRepository;

/**
 * 最近访问城市的网格：每格显示城市名，点击时把该城市交给 {@link CitySelectListener}。
 */
public class RecentCityAdapter extends BaseAdapter {

    /**
     * The caller's list, stored as given and not null-checked.
     */
    private List<RecentCityRepository> cities;
    private LayoutInflater inflater;
    private CitySelectListener listener;

    public RecentCityAdapter(Context context, List<RecentCityRepository> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    public void setListener(CitySelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int i) {
        return cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.layout_recent_city_item, viewGroup, false);
        }
        RecentCityRepository city = cities.get(i);
        // The root of the inflated layout must itself be a TextView, since the row view is cast
        // directly.
        TextView nameTV = (TextView) view;
        nameTV.setText(city.name);
        // A fresh listener on every bind keeps the click tied to the city now shown, even when the
        // cell is reused.
        nameTV.setOnClickListener(new RecentCityItemClickListener(this, city));
        return view;
    }

    final void selectCity(RecentCityRepository city) {
        // 没有设置监听时点击不做任何事
        if (listener != null) {
            listener.onCitySelected(city);
        }
    }

    /**
     * 最近城市被选中
     */
    public interface CitySelectListener {
        void onCitySelected(RecentCityRepository city);
    }
}
