package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.TextView;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;

class VehicleItemUpdater implements Runnable {

    final MeFragment meFragment;
    final int position;
    final Vehicle vehicle;

    VehicleItemUpdater(MeFragment meFragmentVal, int positionVal,Vehicle vehicleVal) {
        meFragment=meFragmentVal;
        position=positionVal;
        vehicle=vehicleVal;
    }

    @Override
    public void run() {
        // position indexes both vehicles and myCarLayout's children, so the two must hold the same
        // order and size.
        Vehicle replaced = meFragment.vehicles.set(position, vehicle);
        View view = meFragment.myCarLayout.getChildAt(position);
        // The row was built for the replaced vehicle: a serviced row keeps its name in
        // vehicleNameTV, any other row in shopsNameTV (see VehicleViewsBuilder).
        TextView vehicleNameTV = (TextView)view.findViewById(replaced.isServiced() ? R.id.vehicleNameTV : R.id.shopsNameTV);
        vehicleNameTV.setText(vehicle.getName());
    }
}
