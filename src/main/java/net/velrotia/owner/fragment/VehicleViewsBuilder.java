/*
 * Builds one row view per entry in meFragment.vehicles and emits the whole list to a subscriber
 * once, then completes. Serviced vehicles get a detailed layout filled from the vehicle's order
 * fields and a click that opens its order list through VehicleOrderClickListener. Other vehicles
 * get a short layout whose service button posts PageChangedEvent(1) through ServiceClickListener.
 * The last row's divider is hidden.
 */
package net.velrotia.owner.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Vehicle;

import rx.Observable;
import rx.Subscriber;

class VehicleViewsBuilder implements Observable.OnSubscribe {

    final MeFragment meFragment;

    VehicleViewsBuilder(MeFragment vf) {
        meFragment = vf;
    }

    @Override
    public void call(Object t) {
        // The raw OnSubscribe passes an Object, which is cast to the subscriber that receives the
        // view list.
        buildVehicleViews((Subscriber<? super List<View>>)t);
    }

    public void buildVehicleViews(Subscriber<? super List<View>> subscriber)
    {
        List<View> list = new ArrayList<>();
        View divideView;
        View mycarView;
        LayoutInflater inflater = LayoutInflater.from(meFragment.activity);

        // With no vehicles the loop is skipped, and an empty list is still emitted.
        final int N = meFragment.vehicles.size();
        for (int i = 0; i < N; ++i) {
            Vehicle vehicle = meFragment.vehicles.get(i);

            // Serviced rows fill in name, service order time, Sn, shop name, category, status, and
            // the total price formatted with the R.string.price pattern.
            if (vehicle.isServiced()) {
                mycarView = inflater.inflate(R.layout.layout_mycar_serviced, null);
                divideView = mycarView.findViewById(R.id.divideView);
                ((TextView) mycarView.findViewById(R.id.vehicleNameTV)).setText(vehicle.getName());
                ((TextView) mycarView.findViewById(R.id.timeTV)).setText(vehicle.getServiceOrderTime());
                ((TextView) mycarView.findViewById(R.id.orderNumberTV)).setText(vehicle.getSn());
                ((TextView) mycarView.findViewById(R.id.serviceShopsNameTV)).setText(vehicle.getServiceShopName());
                ((TextView) mycarView.findViewById(R.id.serviceCategoriesTV)).setText(vehicle.getServiceCategory());
                ((TextView) mycarView.findViewById(R.id.priceTV)).setText(String.format(meFragment.getResources().getString(R.string.price),
                        vehicle.getTotalPrice()));
                ((TextView) mycarView.findViewById(R.id.orderStatusTV)).setText(vehicle.getStatusName());

                mycarView.setOnClickListener(new VehicleOrderClickListener(this,vehicle));
                list.add(mycarView);
            }
            else {
                mycarView = LayoutInflater.from(meFragment.activity).inflate(R.layout.layout_mycar_no_serviced, null);
                divideView = mycarView.findViewById(R.id.divideView);
                ((TextView) mycarView.findViewById(R.id.shopsNameTV)).setText(vehicle.getName());
                mycarView.findViewById(R.id.serviceBtn).setOnClickListener(new ServiceClickListener(this));
                list.add(mycarView);
            }

            // Only the final row hides its divider; with three vehicles, that is the row at i ==
            // 2.
            if (i == N - 1) {
                divideView.setVisibility(View.GONE);
            }
        }

        // Every row is built before onNext, so the subscriber gets a single complete list followed
        // by onCompleted.
        subscriber.onNext(list);
        subscriber.onCompleted();
    }
}
