/*
 * Handles a plate prefix picked in the adapter's grid by writing it into the activity's prefix
 * text and hiding the grid, so one pick also closes the grid.
 */
package net.velrotia.owner;

import android.view.View;

import net.velrotia.owner.adapter.CarPrefixAdapter;

class AddEditVehiclePrefixSelectListener implements CarPrefixAdapter.OnPrefixSelectedListener {
	final AddEditVehicleActivity activity;

	AddEditVehiclePrefixSelectListener(AddEditVehicleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrefixSelected(String prefix) {
		activity.carPrefixText.setText(prefix);
		activity.prefixGridView.setVisibility(View.GONE);
	}
}
