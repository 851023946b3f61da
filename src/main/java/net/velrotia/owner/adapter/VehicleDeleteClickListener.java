package net.velrotia.owner.adapter;

import android.view.View;

class VehicleDeleteClickListener implements View.OnClickListener {

    final VehicleAdapter2 adapter;

    VehicleDeleteClickListener(VehicleAdapter2 vehicleAdapter) {
        adapter = vehicleAdapter;
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a listener. The tag must be the Integer position set in getView.
        if (adapter.deleteListener != null) {
            int pos = (Integer) v.getTag();
            adapter.deleteListener.onVehicleDelete(pos);
        }
    }
}
