package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

/**
 * Marks the tapped row as selected in the adapter. No result is returned and the screen stays
 * open.
 */
class VehicleSelectItemClickListener implements AdapterView.OnItemClickListener {
    final VehicleSelectActivity activity;

    VehicleSelectItemClickListener(VehicleSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.vehicleAdapter.setSelectedPosition(position);

    }
}
