/*
 * Shows the sub-types for one car as an expandable list whose groups are all opened and stay open.
 * onCreate reads the name and id arguments and builds a VehicleTypePresenter for the id, and
 * onActivityCreated starts the load. The presenter answers through the VehicleTypeListCallback
 * methods, which switch the loading and failure layouts and, on success, install the adapter and
 * the click listeners. A child tap goes to subTypeListener and a top bar tap to topClickListener;
 * both are optional and set from outside.
 */
package net.velrotia.owner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.adapter.CarTypeAdapter;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.bean.VehicleType;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.StepperContract;
import net.velrotia.owner.presenter.VehicleTypePresenter;
import net.velrotia.owner.view.VehicleTypeListCallback;

/**
 * 选择车型：按分组展示子车型，点击子项回调所选车辆
 */
public class CarSubTypeFragment extends BaseFragment implements VehicleTypeListCallback {

    private static final String ARG_NAME = "name";
    private static final String ARG_ID = "id";

    private String carName;
    private String carId;
    private ExpandableListView expandableListView;
    /**
     * Package-private so CarSubTypeChildClickListener can read the tapped Vehicle; null until the
     * first onVehicleTypeList call.
     */
    CarTypeAdapter adapter;
    private RelativeLayout loadingLayout;
    private RelativeLayout failureLayout;
    private StepperContract presenter;
    /**
     * Both listeners are read by the click helper classes at tap time, so they may be set before
     * or after the views exist; a null one makes that tap do nothing.
     */
    CarSubTypeListener subTypeListener;
    CarSubTypeTopClickListener topClickListener;


    /**
     * Create fragments through this factory, because onCreate reads the arguments bundle without a
     * null check.
     */
    public static CarSubTypeFragment newInstance(String name, String id) {
        CarSubTypeFragment fragment = new CarSubTypeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSubTypeListener(CarSubTypeListener subTypeListener) {
        this.subTypeListener = subTypeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        carName = args.getString(ARG_NAME);
        carId = args.getString(ARG_ID);
        presenter = new VehicleTypePresenter(carId, this);
    }

    public void setTopClickListener(CarSubTypeTopClickListener topClickListener) {
        this.topClickListener = topClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_car_sub_type, container, false);
        TextView titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        titleTV.setText(carName);
        expandableListView = (ExpandableListView)rootView.findViewById(R.id.expandableListView);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) rootView.findViewById(R.id.failureLayout);
        // The wrapper looks up topClickListener on each click rather than capturing it now.
        rootView.findViewById(R.id.topLL).setOnClickListener(new CarSubTypeTopClickWrapper(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This starts loading through presenter.loadSubTypes(), after the views exist, because the
        // callbacks touch the list and the layouts.
        presenter.loadSubTypes();
    }


    @Override
    public void onVehicleTypeList(List<VehicleType> vehicleTypes) {
        adapter = new CarTypeAdapter(activity, vehicleTypes);
        expandableListView.setAdapter(adapter);
        // Removes the expand arrow, since every group is expanded below and the group click
        // listener keeps them open.
        expandableListView.setGroupIndicator(null);
        int count = adapter.getGroupCount();
        for(int i = 0; i < count; i++) {
            expandableListView.expandGroup(i);
        }
        // Listeners are attached only after the adapter is set, so a child tap always finds
        // adapter non-null.
        expandableListView.setOnGroupClickListener(new CarSubTypeGroupClickListener(this));
        expandableListView.setOnChildClickListener(new CarSubTypeChildClickListener(this));
    }

    @Override
    public void onError(int code, Exception e) {
        // The failure layout stays visible until the next onLoadStart hides it; loadingLayout is
        // not touched here.
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
        // Clears any earlier failure before showing the loading layout, so a new load starts from
        // a clean screen.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }


    public interface CarSubTypeListener {
        void onSubTypeSelected(Vehicle vehicle);
    }

    public interface CarSubTypeTopClickListener {
        void onTopClick();
    }

    @Override
    public void onDestroy() {
        if(presenter != null) {
            presenter.finish();
        }
        super.onDestroy();
    }
}
