/*
 * Click handler for a serviced vehicle row that opens OrderListActivity from MeFragment, passing
 * the vehicle id as text under "vehicleId" and its name under "name".
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.OrderListActivity;
import net.velrotia.owner.bean.Vehicle;

class VehicleOrderClickListener implements View.OnClickListener {

    final Vehicle vehicle;
    final VehicleViewsBuilder owner;

    VehicleOrderClickListener(VehicleViewsBuilder builder, Vehicle vehicle) {
        this.owner=builder;
        this.vehicle=vehicle;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.meFragment.activity, OrderListActivity.class);
        // String.valueOf turns the id into a string extra, so id 42 becomes "42".
        intent.putExtra("vehicleId", String.valueOf(vehicle.getId()));
        intent.putExtra("name",vehicle.getName());
        owner.meFragment.startActivity(intent);
    }
}
