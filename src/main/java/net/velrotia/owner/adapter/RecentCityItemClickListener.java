/*
 * Handles a click on one recent-city cell: it keeps the adapter and the city bound when the cell
 * was last filled, and on click hands that city to the adapter's selectCity.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import net.velrotia.owner.data.repository.RecentCityRepository;

/**
 * 最近城市格子的点击：把这一格的城市交回 {@link RecentCityAdapter}。
 */
class RecentCityItemClickListener implements View.OnClickListener {

    final RecentCityAdapter adapter;
    final RecentCityRepository city;

    RecentCityItemClickListener(RecentCityAdapter adapter, RecentCityRepository city) {
        this.adapter = adapter;
        this.city = city;
    }

    @Override
    public void onClick(View v) {
        adapter.selectCity(city);
    }
}
