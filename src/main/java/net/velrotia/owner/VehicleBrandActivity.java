/*
 * Lets the user pick a vehicle brand from a fully expanded grouped list with a letter side bar.
 * onCreate looks up the views and calls presenter.next(), and the presenter reports back through
 * the VehicleBrandCallback methods. onLoadStart shows loading, onVehicleBrands installs the
 * adapter, onError and onMessage show the failure layout, and onFinish hides loading. The drawer
 * and the model and sub-type fragments form layers that Back closes innermost first. onDestroy
 * calls presenter.previous() before the superclass teardown.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.adapter.CarBrandAdapter;
import net.velrotia.owner.bean.VehicleBrand;
import net.velrotia.owner.fragment.CarSubTypeFragment;
import net.velrotia.owner.fragment.VehicleModelFragment;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.Navigable;
import net.velrotia.owner.presenter.VehicleBrandPresenter;
import net.velrotia.owner.view.VehicleBrandCallback;
import net.velrotia.owner.widgets.LetterSideBar;

public class VehicleBrandActivity extends BaseActivity implements VehicleBrandCallback {

    /**
     * 品牌滑动导航条
     */
    private LetterSideBar letterBar;

    private RelativeLayout loadingLayout;

    private RelativeLayout failureLayout;

    ExpandableListView brandList;

    CarBrandAdapter brandAdapter;

    private Navigable presenter;

    FrameLayout vehicleModelContainer;

    /**
     * A non-null reference marks the model list as open. onKeyDown removes the fragment and nulls
     * the reference.
     */
    VehicleModelFragment vehicleModelFragment;

    /**
     * Checked before the model fragment in onKeyDown, so the sub-type layer is closed first.
     */
    CarSubTypeFragment carSubTypeFragment;

    LinearLayout vehicleModelLayout;

    LinearLayout carSubTypeLayout;
    String selectedBrand;

    String selectedCarType;

    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_brand);

        TextView titleTV = (TextView)findViewById(R.id.titleTV);
        titleTV.setText(R.string.add_vehicle_type);

        letterBar = (LetterSideBar)findViewById(R.id.letterView);

        loadingLayout = (RelativeLayout)findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout)findViewById(R.id.failureLayout);

        vehicleModelLayout = (LinearLayout)findViewById(R.id.vehicleModelLL);
        vehicleModelContainer = (FrameLayout)findViewById(R.id.vehicleModelRL);
        drawerLayout = (DrawerLayout)findViewById(R.id.drawerLayout);

        carSubTypeLayout = (LinearLayout)findViewById(R.id.carSubTypeParentLayout);

        brandList = (ExpandableListView)findViewById(R.id.expandableListView);
        // Passing null removes the default expand and collapse arrow from the group rows.
        brandList.setGroupIndicator(null);

        presenter = new VehicleBrandPresenter(this);
        // The presenter is created with this activity as its callback.
        presenter.next();

        findViewById(R.id.backBtn).setOnClickListener(new VehicleBrandCloseListener(this));
        letterBar.setOnTouchingLetterChangedListener(new VehicleBrandLetterListener(this));

        //车系侧滑关闭
        drawerLayout.closeDrawer(vehicleModelContainer);
    }


    @Override
    public void onVehicleBrands(List<VehicleBrand> brands) {
        // Hides a failure view left from an earlier error before the list is shown.
        failureLayout.setVisibility(View.GONE);

        // A new adapter replaces the previous list contents as a whole.
        brandAdapter=new CarBrandAdapter(this,brands);
        brandList.setAdapter(brandAdapter);

        //展开全部分组
        int count = brandAdapter.getGroupCount();
        // Expands every group, so all brands are visible without tapping the group headers.
        for (int i = 0; i < count; i++) {
            brandList.expandGroup(i);
        }
        brandList.setOnGroupClickListener(new VehicleBrandGroupClickListener(this));
        brandList.setOnChildClickListener(new VehicleBrandChildClickListener(this));
    }

    @Override
    public void onError(int code, Exception e) {
        failureLayout.setVisibility(View.VISIBLE);
        // Only the exception message is logged; the code argument is not used.
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        // Leaves the failure layout as it is, so an error shown earlier stays visible.
        loadingLayout.setVisibility(View.GONE);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode== KeyEvent.KEYCODE_BACK){
            // Closing an open drawer does not consume Back; the checks below still run on the same
            // press.
            if(drawerLayout.isDrawerOpen(vehicleModelContainer)){
                drawerLayout.closeDrawer(vehicleModelContainer);
            }

            // Example: with both fragments set, the first Back removes only the sub-type fragment,
            // the second removes the model fragment, and the third reaches super.onKeyDown.
            if(carSubTypeFragment!=null){
                android.support.v4.app.FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
                ft.remove(carSubTypeFragment);
                ft.commit();
                // Nulling the reference is what lets the next Back move on to the model fragment.
                carSubTypeFragment=null;
                carSubTypeLayout.setVisibility(View.GONE);
                return true;
            }

            if(vehicleModelFragment!=null){
                android.support.v4.app.FragmentTransaction ft=getSupportFragmentManager().beginTransaction();
                ft.remove(vehicleModelFragment);
                ft.commit();
                vehicleModelFragment=null;
                vehicleModelLayout.setVisibility(View.GONE);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // previous() runs before the superclass teardown.
        if(presenter!=null){
            presenter.previous();
        }
        super.onDestroy();
    }
}
