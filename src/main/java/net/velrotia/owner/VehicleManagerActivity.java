/*
 * Works against a DeleteVehiclePresenter built from the owner id kept in preferences, which
 * reports back through the VehicleCallback methods here. Load start, finish and failure switch the
 * loading and failure layouts, onVehicles fills the list, and the per-position delete callbacks
 * drive each row's loading state and delete button. The edit toggle shows or hides every row's
 * delete button, and a delete tap opens a confirm dialog whose positive listener is given the row
 * position. Results from the add/edit screen arrive in onActivityResult, which updates or appends
 * the row depending on editPosition.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import net.velrotia.owner.adapter.VehicleAdapter2;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.event.VehicleChangedEvent;
import net.velrotia.owner.presenter.DeleteVehiclePresenter;
import net.velrotia.owner.presenter.NotifyContract;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.VehicleCallback;
import net.velrotia.owner.widgets.CommonDialog;

/**
 * Lists the owner's vehicles and lets each be deleted after confirmation. Adds, edits and deletes
 * are posted as VehicleChangedEvent events.
 */
public class VehicleManagerActivity extends BaseActivity implements View.OnClickListener, VehicleAdapter2.OnVehicleDeleteListener, VehicleCallback{

    /**
     * Request code matched in onActivityResult; any other code is ignored there.
     */
    private static final int REQUEST_VEHICLE_EDIT=100;
    /**
     * Read from preferences with an empty default, so a missing id takes the early finish below.
     */
    String ownerId;

    VehicleAdapter2 vehicleAdapter;
    NotifyContract presenter;
    /**
     * Index of the row being edited, or -1 when the returned vehicle is a new one;
     * onActivityResult chooses update or add on it and then resets it to -1.
     */
    int editPosition=-1;

    private ListView listView;
    private RelativeLayout loadingLayout;
    private RelativeLayout failureLayout;
    private TextView editBtn;// 编辑

    boolean selectMode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before the presenter is built, since the presenter is given this id.
        ownerId = PreferenceHelper.getString(this.getApplicationContext(), "ownerId", "");
        selectMode = getIntent().getBooleanExtra("selectVehicle",false);

        if(TextUtils.isEmpty(ownerId)){
            finish();
            return;
        }

        setContentView(R.layout.activity_vehicle_manager);
        editBtn = (TextView) findViewById(R.id.editBtn);
        listView = (ListView)findViewById(R.id.lv);

        // Inflating with a null parent gives the footer no layout params, so they are set
        // explicitly before it is added.
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_footer_vehicle_manager,null);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT);
        footer.setLayoutParams(lp);

        Button addVehicle = (Button)footer.findViewById(R.id.addVehicleBtn);
        addVehicle.setOnClickListener(new VehicleManagerAddClickListener(this));
        // The footer is added before any adapter is set, which older platform versions require for
        // footer views.
        listView.addFooterView(footer);

        editBtn.setOnClickListener(this);

        loadingLayout = (RelativeLayout)findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout)findViewById(R.id.failureLayout);

        findViewById(R.id.backBtn).setOnClickListener(this);

        //加载车辆列表
        presenter = new DeleteVehiclePresenter(ownerId,this);

        // Loading starts at once; the list appears only when onVehicles is called back.
        presenter.loadVehicles();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.editBtn:
                // The mode is read from the button's own text: showing "edit" switches to delete
                // mode, showing "finish" switches back, and any other text changes nothing.
                String current = editBtn.getText().toString();
                String edit = getResources().getString(R.string.edit);
                String finish = getResources().getString(R.string.finish);

                if(current.equals(edit)){
                    editBtn.setText(finish);

                    // The adapter is null until the first onVehicles call, so a tap before loading
                    // only flips the button text.
                    if(vehicleAdapter!=null) {
                        int count = vehicleAdapter.getCount();

                        for (int i = 0; i < count; i++) {
                            Vehicle VehicleDetail = vehicleAdapter.getVehicle(i);
                            VehicleDetail.setShowDelBtn(true);
                        }

                        vehicleAdapter.notifyDataSetChanged();
                    }
                }else if(current.equals(finish)){
                    editBtn.setText(edit);
                    if(vehicleAdapter!=null) {
                        int count = vehicleAdapter.getCount();
                        for (int i = 0; i < count; i++) {
                            Vehicle VehicleDetail = vehicleAdapter.getVehicle(i);
                            VehicleDetail.setShowDelBtn(false);
                        }

                        vehicleAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }


    }

    @Override
    public void onError(int statusCode, Exception error) {
        // Only the failure layout is shown here; the loading layout is hidden separately in
        // onFinish.
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(error.getMessage());
    }

    @Override
    public void onMessage(String content) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(content);
    }

    @Override
    public void onLoadStart() {
        // Hiding the failure layout first clears a previous failure when a new load begins.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onVehicles(List<Vehicle> vehicles) {
        // The first result creates the adapter and wires the delete and item-click listeners;
        // later results replace its data, so listeners are never attached twice.
        if (vehicleAdapter == null) {
            vehicleAdapter = new VehicleAdapter2(this, vehicles);
            vehicleAdapter.setOnVehicleDeleteListener(this);
            listView.setAdapter(vehicleAdapter);

            listView.setOnItemClickListener(new VehicleManagerItemClickListener(this));
        }else{
            vehicleAdapter.setVehicles(vehicles);
        }
    }

    @Override
    public void onErrorCode(int statusCode, Exception error,int position) {

        // The delete failed, so the row gets its delete button back and its spinner cleared,
        // letting the user try again.
        Vehicle vehicle = vehicleAdapter.getVehicle(position);
        vehicle.setShowDelBtn(true);
        vehicle.setLoading(false);
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVehicleDeleted(int position) {
        Vehicle vehicle = vehicleAdapter.getVehicle(position);
        // The vehicle's id is overwritten with its vehicleId before the event is built, so
        // receivers see that value as the id.
        vehicle.setId(vehicle.getVehicleId());
        vehicle.setDelete(true);
        vehicleAdapter.notifyDataSetChanged();
        VehicleChangedEvent event = new VehicleChangedEvent(vehicle, VehicleChangedEvent.TYPE_DELETE);
        InstanceHolder.getInstance().post(event);
        // The row is removed only after it has been read and posted, since the position would
        // point at another vehicle once removed.
        vehicleAdapter.removeVehicle(position);
    }

    @Override
    public void onMessageCode(String response, int position) {
        Vehicle vehicle = vehicleAdapter.getVehicle(position);
        vehicle.setShowDelBtn(true);
        vehicle.setLoading(false);
        vehicleAdapter.notifyDataSetChanged();

        // A message reply is treated as a refused delete: the row is restored and a fixed toast is
        // shown.
        Toast.makeText(this, "已创建订单，不能删除", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDeleteStart(int position) {
        // Marks the row as busy while the delete request runs.
        Vehicle vehicle = vehicleAdapter.getVehicle(position);
        vehicle.setLoading(true);
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteFinish(int position) {
        // Only refreshes the list; each row's flags are set by the start, success or failure
        // callbacks.
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVehicleDelete(int position) {
        // The chosen position goes to the confirm listener; cancelling the dialog by tapping
        // outside it is allowed.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("确定要删除吗?");
        dialog.setPositiveText("确定");
        dialog.setNegativeText("取消");
        dialog.setTitleVisibility(View.GONE);
        dialog.setPositiveClickListener(new VehicleManagerDeleteConfirmListener(this, dialog, position));
        dialog.setNegativeClickListener(new VehicleManagerDialogCancelListener(this,dialog));
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_VEHICLE_EDIT){
            if(resultCode==RESULT_OK){
                // The returned vehicle is read from the "vehicle" parcelable extra.
                Vehicle vehicle = data.getParcelableExtra("vehicle");
                if (editPosition > -1) {
                    vehicleAdapter.updateVehicle(vehicle,editPosition);

                    VehicleChangedEvent event = new VehicleChangedEvent(vehicle, VehicleChangedEvent.TYPE_EDIT);
                    InstanceHolder.getInstance().post(event);

                    Logger2.debug("已修改车辆信息");
                }else{
                    vehicleAdapter.addVehicle(vehicle);

                    VehicleChangedEvent event = new VehicleChangedEvent(vehicle, VehicleChangedEvent.TYPE_ADD);
                    InstanceHolder.getInstance().post(event);

                    Logger2.debug("已添加车辆");
                }
            }
            // Reset on every result for this request, cancelled ones included, so a stale index
            // cannot turn a later add into an update.
            editPosition=-1;
        }
    }
}
