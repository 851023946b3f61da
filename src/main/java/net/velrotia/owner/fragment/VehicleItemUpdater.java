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
        meFragment.vehicles.set(position, vehicle);
        View view = meFragment.myCarLayout.getChildAt(position);
        // The vehicle row keeps its name in the view with id shopsNameTV.
        TextView vehicleNameTV = (TextView)view.findViewById(R.id.shopsNameTV);
        vehicleNameTV.setText(vehicle.getName());
    }
}
