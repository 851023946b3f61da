/*
 * Lets the owner pick one of their vehicles and returns it to the caller. A VehicleListPresenter
 * built from the owner id in preferences fills the list, and the load callbacks show and hide a
 * progress dialog. The first vehicle starts selected; confirming returns its name, vehicleId and
 * ownerVehicleId as strings with RESULT_OK. When the owner has no vehicles, VehicleBrandActivity
 * is opened instead and its OK result is passed straight back to this activity's caller.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.VehicleSelectAdapter;
import net.velrotia.owner.bean.Vehicle;
import net.velrotia.owner.presenter.Switchable;
import net.velrotia.owner.presenter.VehicleListPresenter;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.view.VehicleListCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleSelectActivity extends BaseActivity implements View.OnClickListener, VehicleListCallback{

    private static final Logger logger = LoggerFactory.getLogger(VehicleSelectActivity.class);
    /**
     * Request code for VehicleBrandActivity, whose OK result is forwarded in onActivityResult.
     */
    private static final int REQUEST_SELECT_VEHICLE=100;
    VehicleSelectAdapter vehicleAdapter;
    Switchable presenter;

    private ListView listView;
    private MaterialDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ownerId = PreferenceHelper.getString(this.getApplicationContext(), "ownerId", "");
        // With no stored owner id the list request is not made and the list stays empty.

        setContentView(R.layout.activity_select_vehicle);
        listView = (ListView)findViewById(R.id.lv);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_footer_vehicle_select,null);
        footer.setOnClickListener(new VehicleSelectBrandClickListener(this));
        listView.addFooterView(footer);


        // Starting with an empty list keeps the confirm button inert until vehicles arrive,
        // because onClick checks isEmpty.
        vehicleAdapter = new VehicleSelectAdapter(this,new ArrayList<Vehicle>());
        listView.setAdapter(vehicleAdapter);

         loadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.loading)
                .i(R.color.col1)
                .theme(Theme.LIGHT)
                .E(R.color.base_color)
                .progress(true, 100).build();

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.sureBtn).setOnClickListener(this);

        // The presenter is built even with an empty id but is started only when an id exists.
        presenter = new VehicleListPresenter(ownerId,this);
        if(!TextUtils.isEmpty(ownerId)){
            presenter.on();
        }


        listView.setOnItemClickListener(new VehicleSelectItemClickListener(this));
        loadingDialog.setOnCancelListener(new VehicleSelectCancelListener(this));
    }

    @Override
    public void onVehicleList(List<Vehicle> vehicles) {
        // Stays -1 in the log when no vehicles came back.
        int size=-1;
        if(vehicles==null||vehicles.isEmpty()){

            // An empty result sends the user straight to brand selection instead of showing an
            // empty list.
            Intent intent = new Intent(this,VehicleBrandActivity.class);
            startActivityForResult(intent,REQUEST_SELECT_VEHICLE);
        }else{
            vehicleAdapter.addVehicles(vehicles);
            // Preselecting index 0 means confirming without a tap returns the first vehicle.
            vehicleAdapter.setSelectedPosition(0);
            size=vehicles.size();
        }

        // For example, three vehicles log a size of 3; a null or empty result logs -1.
        logger.info("成功获取车辆列表:"+size);
    }

    @Override
    public void onError(int statusCode, Exception error) {
        Toast.makeText(this,R.string.prompt_get_info_failure,Toast.LENGTH_SHORT).show();

        logger.error("responseCode:"+statusCode+";errorMsg:"+error.getMessage());
    }

    @Override
    public void onMessage(String content) {
        Toast.makeText(this,R.string.prompt_get_info_failure,Toast.LENGTH_SHORT).show();
        logger.error(content);
    }

    @Override
    public void onLoadStart() {
        // The guard avoids a second show call when a load starts while the dialog is already up.
        if(!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if(loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from staying attached to an activity that is
        // being destroyed.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the brand screen's data through unchanged and closes, so the caller gets that
        // result directly; a cancelled brand screen leaves this list open.
        if(requestCode==REQUEST_SELECT_VEHICLE&&resultCode==RESULT_OK){
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.sureBtn:
                // The footer is not part of the adapter, so an empty vehicle list makes the
                // confirm button do nothing.
                if(!vehicleAdapter.isEmpty()){
                    Vehicle vehicle = vehicleAdapter.getSelectedVehicle();
                    Intent data = new Intent();
                    data.putExtra("name",vehicle.getVehicleName());
                    // Both ids are turned into strings with String.valueOf, so the caller reads
                    // them as string extras.
                    data.putExtra("vehicleId",String.valueOf(vehicle.getVehicleId()));
                    data.putExtra("ownerVehicleId",String.valueOf(vehicle.getId()));
                    setResult(RESULT_OK,data);
                    finish();
                }
                break;
        }
    }
}
