/*
 * Shows the models for one vehicle as an expandable list whose groups are all opened and stay
 * open. onCreate reads the name and id arguments and builds a VehicleTypePresenter for the id, and
 * onActivityCreated asks it for models. Replies come back through the VehicleTypeListCallback
 * methods, which switch the loading and failure layouts and, on success, install a CarModelAdapter
 * and the click listeners. A child tap goes to vehicleListener and a top bar tap to
 * topClickListener; both are optional and set from outside.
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
import net.velrotia.owner.adapter.CarModelAdapter;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.bean.VehicleType;
import net.velrotia.owner.presenter.StepperContract;
import net.velrotia.owner.presenter.VehicleTypePresenter;
import net.velrotia.owner.view.VehicleTypeListCallback;

/**
 * 选择车型：按分组展示车型，点击子项回调所选车辆
 */
public class VehicleModelFragment extends BaseFragment implements VehicleTypeListCallback {

    private static final String ARG_NAME = "name";
    private static final String ARG_ID = "id";

    private String vehicleName;
    private String vehicleId;
    private ExpandableListView expandableListView;
    private StepperContract presenter;
    /**
     * Package-private so VehicleChildClickListener can read the tapped Vehicle; null until the
     * first onVehicleTypeList call.
     */
    CarModelAdapter adapter;
    private RelativeLayout loadingLayout;
    private RelativeLayout failureLayout;
    /**
     * Both listeners are read by the click helper classes at tap time; a null one makes that tap
     * do nothing.
     */
    VehicleModelListener vehicleListener;
    VehicleModelTopClickListener topClickListener;


    /**
     * Create fragments through this factory, because onCreate reads the arguments bundle without a
     * null check.
     */
    public static VehicleModelFragment newInstance(String name, String id) {
        VehicleModelFragment fragment = new VehicleModelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setVehicleListener(VehicleModelListener vehicleListener) {
        this.vehicleListener = vehicleListener;
    }

    public void setTopClickListener(VehicleModelTopClickListener topClickListener) {
        this.topClickListener = topClickListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        vehicleName = args.getString(ARG_NAME);
        vehicleId = args.getString(ARG_ID);
        presenter = new VehicleTypePresenter(vehicleId, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehicle_model, container, false);
        TextView titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        titleTV.setText(vehicleName);
        expandableListView = (ExpandableListView)rootView.findViewById(R.id.expandableListView);
        loadingLayout = (RelativeLayout) rootView.findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) rootView.findViewById(R.id.failureLayout);
        // The wrapper looks up topClickListener on each click rather than capturing it now.
        rootView.findViewById(R.id.topLL).setOnClickListener(new VehicleModelTopClickWrapper(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only here, after onCreateView, since every callback writes to views found
        // there.
        presenter.loadModels();
    }


    @Override
    public void onVehicleTypeList(List<VehicleType> vehicleTypes) {
        adapter = new CarModelAdapter(activity, vehicleTypes);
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
        expandableListView.setOnGroupClickListener(new VehicleGroupClickListener(this));
        expandableListView.setOnChildClickListener(new VehicleChildClickListener(this));
    }

    @Override
    public void onError(int code, Exception e) {
        // The failure layout stays visible until the next onLoadStart hides it; the error itself
        // is not logged.
        failureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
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

    public interface VehicleModelListener {
        void onVehicleSelected(Vehicle vehicle);
    }

    public interface VehicleModelTopClickListener {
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
