/*
 * Runs a shop-browsing screen: an address line and four popup filter buttons above one child
 * fragment that lists shops. Filter and location changes go through setServiceCategory,
 * setDistrict, setOrderType, setAuthLevel and updateLocationInfo, which push the value into each
 * existing child, reset it, and refresh only currentFragment. LocationEntity events received after
 * register(this) are stored by onLocationChanged and applied to the address and children on the
 * next onResume. Lifecycle order matters: onAttach sets activity before onCreate uses it, and the
 * views bound in onCreateView are needed by the popup setup in onActivityCreated.
 */
package net.velrotia.owner.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.map.LocationService;
import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.R;
import net.velrotia.owner.SearchActivity;
import net.velrotia.owner.ShopsMapActivity;
import net.velrotia.owner.adapter.ShopsFilterAdapter;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.bean.ShopsFilter;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.data.CommonApi;
import net.velrotia.owner.domain.DistrictEntity;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.CategoryPresenter2;
import net.velrotia.owner.widgets.LoadingDialog;
import net.velrotia.owner.widgets.PopupButton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopsFragment extends BaseFragment {

    /**
     * Argument key written by newInstance(String).
     */
    private static final String CATEGORY_CODE = "categoryCode";

    /**
     * Most recent location from onLocationChanged. While it is null, showChildFragment sends no
     * coordinates and updateLocationInfo does nothing.
     */
    LocationEntity location;

    @Bind(R.id.addrText) TextView addrTV;

    @Bind(R.id.serviceCategoryBtn) PopupButton mServiceCategoryBtn;

    @Bind(R.id.districtBtn) PopupButton mDistrictBtn;

    @Bind(R.id.sortBtn) PopupButton mSortBtn;

    @Bind(R.id.shuaixuanBtn) PopupButton mShuaiXuanBtn;

    private DefaultShopsListFragment shopListFragment;

    private DistanceShopsFragment shopGridFragment;

    private ReviewShopsFragment shopNearbyFragment;

    private Fragment currentFragment;

    private CommonApi shopRepository;

    FragmentActivity activity;

    /**
     * Currently chosen service category value; stays null until setServiceCategory accepts a
     * non-empty value that differs from it.
     */
    String serviceCategory;

    /**
     * Connection passed to bindService; onDestroy unbinds it only when locationBound is set.
     */
    ServiceConnection locationConnection = new LocationServiceConnection(this);

    /**
     * cityCode comes from the "cityCode" preference and is empty if none is stored; districtCode
     * starts as "-1" and is reset to "-1" on every location event.
     */
    String cityCode;
    String districtCode;

    /**
     * categoryAdapter must be assigned before setServiceCategory receives a new category, because
     * that method reads its count with no null check.
     */
    ShopsFilterAdapter categoryAdapter;
    ShopsFilterAdapter districtAdapter;

    ShopsFilterAdapter sortAdapter;

    private int pageIndex;

    public static ShopsFragment newInstance() {
        return new ShopsFragment();
    }

    /**
     * Stores categoryCode in the arguments Bundle under CATEGORY_CODE; the no-argument newInstance
     * leaves the arguments unset.
     */
    public static ShopsFragment newInstance(String categoryCode) {
        ShopsFragment fragment = new ShopsFragment();
        Bundle args = new Bundle();
        args.putString(CATEGORY_CODE, categoryCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs after onAttach, so activity is already set for the dialog, the preference read and the
     * data component lookup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage("正在定位，请稍等");
        cityCode = PreferenceHelper.getString(activity.getApplicationContext(), "cityCode", "");
        districtCode = "-1";

        // Paired with InstanceHolder.getInstance().unregister(this) in onDestroy.
        InstanceHolder.getInstance().register(this);

        // Repository used by loadDistricts; it must be set before onActivityCreated and
        // onLocationChanged call that method.
        shopRepository = ((AndroidApplication)activity.getApplication()).getDataComponent().commonApi();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shops, container, false);
        // Binding here fills addrTV and the four PopupButtons that the popup setup in
        // onActivityCreated needs.
        ButterKnife.bind(this, rootView);

        RelativeLayout autoLocationRL = (RelativeLayout) rootView.findViewById(R.id.autoLocationRL);
        autoLocationRL.setOnClickListener(new ToggleClickListener(this));

        return rootView;
    }

    /**
     * Runs after onCreateView, so the bound buttons exist when the popups are built. Districts
     * load with the cityCode read in onCreate, and the location lookup runs on an io thread with
     * its result delivered on the main thread.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadCategories();

        initSortPopup();

        initFilterPopup();

        loadDistricts();

        // LocationResultAction handles the outcome of the location lookup.
        Observable.create(new LocationFetcher(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocationResultAction(this));
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not already running; locationConnection
     * receives the connection callbacks.
     */
    final void bindLocationService() {
        Intent intent = new Intent(activity, LocationService.class);
        activity.bindService(intent, locationConnection, Context.BIND_AUTO_CREATE);
    }

    boolean locationBound;
    LocationService locationService;
    LoadingDialog loadingDialog;
    Handler handler = new Handler();

    /**
     * locationService must already be connected, or this throws. LocationSubscriber handles the
     * emitted locations.
     */
    final void startLocating() {
        // Shows the locating message set on the dialog in onCreate.
        loadingDialog.show();

        Observable<LocationEntity> obser = locationService.observeLocation();
        obser.subscribeOn(AndroidSchedulers.mainThread());

        obser.subscribe(new LocationSubscriber(this));
    }

    /**
     * The first call creates the default list child with the current category, coordinates, city,
     * auth level and district. Later calls switch back to it if another child is showing, then
     * refresh it.
     */
    final void showChildFragment() {
        // currentFragment is null only before the first call; nothing in this class clears it
        // afterwards.
        if (currentFragment == null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            shopListFragment = DefaultShopsListFragment.newInstance();
            shopListFragment.setServiceCategory(serviceCategory);
            if (location != null) {
                // Coordinates are sent as "longitude,latitude": longitude 121.5 and latitude 31.2
                // give "121.5,31.2". clickMap parses shop coordinates in the same order.
                shopListFragment.setMapCoordinates(String.valueOf(location.longitude) + "," + String.valueOf(location.latitude));
            }
            shopListFragment.setCityCode(cityCode);

            // authLevel is still its initial "1" at this point, because setAuthLevel stores a
            // value only once currentFragment is non-null.
            shopListFragment.setAuthLevel(authLevel);

            shopListFragment.setDistrict(districtCode);

            // The child is added to R.id.frameLayout through the child fragment manager, so its
            // lifecycle follows this fragment.
            ft.add(R.id.frameLayout, shopListFragment);
            ft.show(shopListFragment);
            ft.commit();

            currentFragment = shopListFragment;
        }
        else {
            // Hides the other child before showing the list, so only one child is visible. When
            // the list is already current, it is just refreshed.
            if (!(currentFragment instanceof DefaultShopsListFragment)) {
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.hide(currentFragment);
                ft.show(shopListFragment);
                ft.commit();

                currentFragment = shopListFragment;
            }
            shopListFragment.refresh();
        }
    }

    /**
     * Used only when the list child is first created; setAuthLevel replaces it later.
     */
    private String authLevel = "1";

    /**
     * Applies the auth level to every child fragment and refreshes the visible one.
     */
    final void setAuthLevel(String authLevel) {
        // Before any child is shown the call does nothing, and authLevel keeps its old value.
        if (currentFragment != null) {
            this.authLevel =authLevel;
            // Branches on the type of the visible child. That child is reset and refreshed; every
            // other existing child is only reset.
            if (currentFragment instanceof DefaultShopsListFragment) {

                shopListFragment.setAuthLevel(authLevel);
                shopListFragment.reset();
                shopListFragment.refresh();

                if (shopGridFragment != null) {
                    shopGridFragment.setAuthLevel(authLevel);
                    shopGridFragment.reset();
                }

                if (shopNearbyFragment != null) {
                    shopNearbyFragment.setAuthLevel(authLevel);
                    shopNearbyFragment.reset();
                }
            }
            else if (currentFragment instanceof DistanceShopsFragment) {

                shopGridFragment.setAuthLevel(authLevel);
                shopGridFragment.reset();
                shopGridFragment.refresh();

                if (shopListFragment != null) {
                    shopListFragment.setAuthLevel(authLevel);
                    shopListFragment.reset();
                }

                if (shopNearbyFragment != null) {
                    shopNearbyFragment.setAuthLevel(authLevel);
                    shopNearbyFragment.reset();
                }
            }
            else if (currentFragment instanceof ReviewShopsFragment) {

                shopNearbyFragment.setAuthLevel(authLevel);
                shopNearbyFragment.reset();
                shopNearbyFragment.refresh();

                if (shopListFragment != null) {
                    shopListFragment.setAuthLevel(authLevel);
                    shopListFragment.reset();
                }

                if (shopGridFragment != null) {
                    shopGridFragment.setAuthLevel(authLevel);
                    shopGridFragment.reset();
                }
            }
        }
    }

    /**
     * Does nothing for null, empty, or the category already held. Otherwise each existing child
     * gets the value and a reset, and only the visible child refreshes. The category button then
     * shows the name of the first adapter entry whose value matches; with no match, the button and
     * selection stay unchanged.
     */
    public void setServiceCategory(String serviceCategory) {
        if (!TextUtils.isEmpty(serviceCategory)) {

            if (!serviceCategory.equals(this.serviceCategory)) {
                if (shopListFragment != null) {
                    shopListFragment.setServiceCategory(serviceCategory);
                    shopListFragment.reset();
                    if (currentFragment instanceof DefaultShopsListFragment) {
                        shopListFragment.refresh();
                    }
                }

                if (shopGridFragment != null) {
                    shopGridFragment.setServiceCategory(serviceCategory);
                    shopGridFragment.reset();
                    if (currentFragment instanceof DistanceShopsFragment) {
                        shopGridFragment.refresh();
                    }
                }

                if (shopNearbyFragment != null) {
                    shopNearbyFragment.setServiceCategory(serviceCategory);
                    shopNearbyFragment.reset();
                    if (currentFragment instanceof ReviewShopsFragment) {
                        shopNearbyFragment.refresh();
                    }
                }

                // Stored only after the children are updated; the adapter search below compares
                // against this new value.
                this.serviceCategory = serviceCategory;

                // Linear scan that stops at the first match: with entries valued A, B, B and
                // category B, position 1 is selected.
                int size = categoryAdapter.getCount();
                for (int i = 0; i < size; ++i) {
                    ShopsFilter filter = categoryAdapter.getItem(i);
                    if (filter.mServiceCategoryValue.equals(this.serviceCategory)) {
                        categoryAdapter.setSelectedPosition(i);
                        mServiceCategoryBtn.setText(filter.mName);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Ignores null or empty districts. Pushes the district to each existing child with a reset,
     * and refreshes only the visible one; the districtCode field is not changed here.
     */
    final void setDistrict(String district) {
        if (!TextUtils.isEmpty(district)) {
            if (shopListFragment != null) {
                shopListFragment.setDistrict(district);
                shopListFragment.reset();

                if (currentFragment instanceof DefaultShopsListFragment) {
                    shopListFragment.refresh();
                }
            }

            if (shopGridFragment != null) {
                shopGridFragment.setDistrict(district);
                shopGridFragment.reset();

                if (currentFragment instanceof DistanceShopsFragment) {
                    shopGridFragment.refresh();
                }
            }

            if (shopNearbyFragment != null) {
                shopNearbyFragment.setDistrict(district);
                shopNearbyFragment.reset();

                if (currentFragment instanceof ReviewShopsFragment) {
                    shopNearbyFragment.refresh();
                }
            }
        }
    }

    /**
     * Ignores null or empty values. The sort value reaches each existing child through its
     * setCategory method, followed by reset, and only the visible child refreshes.
     */
    final void setOrderType(String orderType) {
        if (!TextUtils.isEmpty(orderType)) {
            if (shopListFragment != null) {
                shopListFragment.setCategory(orderType);
                shopListFragment.reset();

                if (currentFragment instanceof DefaultShopsListFragment) {
                    shopListFragment.refresh();
                }
            }

            if (shopGridFragment != null) {
                shopGridFragment.setCategory(orderType);
                shopGridFragment.reset();

                if (currentFragment instanceof DistanceShopsFragment) {
                    shopGridFragment.refresh();
                }
            }

            if (shopNearbyFragment != null) {
                shopNearbyFragment.setCategory(orderType);
                shopNearbyFragment.reset();

                if (currentFragment instanceof ReviewShopsFragment) {
                    shopNearbyFragment.refresh();
                }
            }
        }
    }

    /**
     * Does nothing until a location exists. The address label joins city, district, street and
     * street number with no separator: "X", "Y", "Z" and "8" give "XYZ8". Every existing child
     * then gets the "longitude,latitude" string and cityCode and is reset; only the list child
     * also gets districtCode.
     */
    final void updateLocationInfo() {
        if (location != null) {

            StringBuilder sb = new StringBuilder();
            sb.append(location.city)
                    .append(location.district)
                    .append(location.street)
                    .append(location.streetNumber);

            addrTV.setText(sb.toString());

            String MapCoordinates =  String.valueOf(location.longitude) + "," + String.valueOf(location.latitude);

            if (shopListFragment != null) {
                shopListFragment.setMapCoordinates(MapCoordinates);
                shopListFragment.setCityCode(cityCode);
                shopListFragment.setDistrict(districtCode);
                shopListFragment.reset();

                if (currentFragment instanceof DefaultShopsListFragment) {
                    shopListFragment.refresh();
                }
            }

            if (shopGridFragment != null) {
                shopGridFragment.setMapCoordinates(MapCoordinates);
                shopGridFragment.setCityCode(cityCode);
                shopGridFragment.reset();

                if (currentFragment instanceof DistanceShopsFragment) {
                    shopGridFragment.refresh();
                }
            }

            if (shopNearbyFragment != null) {
                shopNearbyFragment.setMapCoordinates(MapCoordinates);
                shopNearbyFragment.setCityCode(cityCode);
                shopNearbyFragment.reset();

                if (currentFragment instanceof ReviewShopsFragment) {
                    shopNearbyFragment.refresh();
                }
            }
        }
    }


    /**
     * Set by onLocationChanged and consumed in onResume, so a location event updates the address
     * and children on the next resume rather than at once.
     */
    private boolean locationChanged = false;

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before updating, so one event triggers at most one update.
        if (locationChanged) {
            locationChanged = false;
            updateLocationInfo();
        }

    }

    /**
     * Delivered for LocationEntity events after register(this) in onCreate. Re-reads cityCode from
     * preferences, resets the district to "-1" and reloads districts for that cityCode.
     */
    @Subscribe
    public void onLocationChanged(final LocationEntity event) {
        this.location = event;

        cityCode = PreferenceHelper.getString(activity.getApplicationContext(), "cityCode", "");

        locationChanged = true;
        districtCode = "-1";
        loadDistricts();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (FragmentActivity) activity;
    }

    /**
     * locationBound guards the unbind because Android's unbindService throws for a connection that
     * is not bound.
     */
    @Override
    public void onDestroy() {
        InstanceHolder.getInstance().unregister(this);
        if (locationConnection != null && locationBound) {
            activity.unbindService(locationConnection);
        }
        super.onDestroy();
    }

    /**
     * The presenter reports back to a CategoriesLoadedListener that holds this fragment.
     */
    private void loadCategories() {
        new CategoryPresenter2(new CategoriesLoadedListener(this)).reload();
    }

    /**
     * Builds the three fixed sort choices with sort values "default", "distance" and "review".
     * Position 0 is preselected, and its name is shown on the sort button to match.
     */
    private void initSortPopup() {
        List<ShopsFilter> adapterList = new ArrayList<>();

        ShopsFilter filter0 = new ShopsFilter();
        filter0.mName = "综合排序";
        filter0.mSortValue = "default";
        adapterList.add(filter0);

        ShopsFilter filter1 = new ShopsFilter();
        filter1.mName = "距离最近";
        filter1.mSortValue = "distance";
        adapterList.add(filter1);

        ShopsFilter filter2 = new ShopsFilter();
        filter2.mName = "好评优先";
        filter2.mSortValue = "review";
        adapterList.add(filter2);

        mSortBtn.setText(filter0.mName);

        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_sort_popup, null);

        ListView categoriesList = (ListView) popupView.findViewById(R.id.categoriesLV);

        sortAdapter = new ShopsFilterAdapter(activity, adapterList);
        sortAdapter.setSelectedPosition(0);
        categoriesList.setAdapter(sortAdapter);

        categoriesList.setOnItemClickListener(new SortItemClickListener(this));

        mSortBtn.setPopupView(popupView);
    }

    /**
     * Inflates the filter popup with six auth-level rows (1 to 5, then 7). Each row's click
     * listener is given all six box views, not only its own, and the popup is attached to
     * mShuaiXuanBtn.
     */
    private void initFilterPopup() {
        View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_shuaixuan, null);

        TextView authLevel1Box = (TextView)popupView.findViewById(R.id.authLevel1Box);
        TextView authLevel2Box = (TextView)popupView.findViewById(R.id.authLevel2Box);
        TextView authLevel3Box = (TextView)popupView.findViewById(R.id.authLevel3Box);
        TextView authLevel4Box = (TextView)popupView.findViewById(R.id.authLevel4Box);
        TextView authLevel5Box = (TextView)popupView.findViewById(R.id.authLevel5Box);
        TextView authLevel7Box = (TextView)popupView.findViewById(R.id.authLevel7Box);

        popupView.findViewById(R.id.authLevel1Layout).
                setOnClickListener(new ShopsFilterFirstClickListener(this,authLevel1Box, authLevel2Box
                ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));
        popupView.findViewById(R.id.authLevel2Layout).
                setOnClickListener(new ShopsFilterSecondClickListener(this,authLevel1Box, authLevel2Box
                ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));
        popupView.findViewById(R.id.authLevel3Layout).
                setOnClickListener(new ShopsFilterThirdClickListener(this,authLevel1Box, authLevel2Box
                ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));
        popupView.findViewById(R.id.authLevel4Layout).
                setOnClickListener(new AuthTab4ClickListener(this,authLevel1Box, authLevel2Box
                        ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));
        popupView.findViewById(R.id.authLevel5Layout).
                setOnClickListener(new AuthTab5ClickListener(this,authLevel1Box, authLevel2Box
                        ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));
        popupView.findViewById(R.id.authLevel7Layout).
                setOnClickListener(new AuthTab7ClickListener(this,authLevel1Box, authLevel2Box
                        ,authLevel3Box, authLevel4Box, authLevel5Box, authLevel7Box));

        mShuaiXuanBtn.setPopupView(popupView);
    }

    /**
     * Loads districts for the current cityCode on an io thread; DistrictSubscriber receives the
     * result on the main thread. An empty cityCode is passed through unchanged.
     */
    private void loadDistricts() {

        shopRepository.listDistricts(cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DistrictSubscriber(this));
    }

    /**
     * dataList must hold at least one entry, because get(0) supplies the button text. Each entry
     * becomes a filter whose mDistrictValue is its id as text, so id 12 gives "12". The first call
     * builds the popup and adapter and leaves districtCode unchanged. Later calls replace the
     * adapter contents, select position 0 and set districtCode to the first entry's value.
     */
    void showDistricts(List<DistrictEntity> dataList) {
        List<ShopsFilter> adapterList = new ArrayList<>();
        DistrictEntity defaultEntity = dataList.get(0);
        mDistrictBtn.setText(defaultEntity.getName());

        for (DistrictEntity categoryEntity : dataList) {
            ShopsFilter categoryFilterEntity = new ShopsFilter();
            categoryFilterEntity.mName = categoryEntity.getName();
            categoryFilterEntity.mDistrictValue = String.valueOf(categoryEntity.getId());

            adapterList.add(categoryFilterEntity);
        }

        if (districtAdapter != null) {
            districtAdapter.clear();
            districtAdapter.addAll(adapterList);
            districtAdapter.notifyDataSetChanged();
            districtAdapter.setSelectedPosition(0);
            districtCode = adapterList.get(0).mDistrictValue;
        }
        else {
            View popupView = LayoutInflater.from(activity).inflate(R.layout.layout_district_popup, null);

            GridView categoriesList = (GridView) popupView.findViewById(R.id.categoriesLV);


            districtAdapter = new ShopsFilterAdapter(activity, adapterList);
            districtAdapter.setSelectedPosition(0);
            categoriesList.setAdapter(districtAdapter);

            categoriesList.setOnItemClickListener(new DistrictItemClickListener(this));

            mDistrictBtn.setPopupView(popupView);
        }
    }

    /**
     * Opens SearchActivity with no extras.
     */
    @OnClick(R.id.searchET)
    void clickSearch()
    {
        Intent intent=new Intent(activity, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing when there is no list child or it has no shops. Shops with empty coordinates
     * are skipped. The rest must hold "longitude,latitude": "121.5,31.2" gives longitude 121.5 and
     * latitude 31.2, and a value with no comma or a non-numeric part throws. The collected list,
     * which may be empty, goes to ShopsMapActivity under the "location" extra.
     */
    @OnClick(R.id.locationBtn)
    void clickMap()
    {
        if (shopListFragment != null) {
            List<ShopsLocationEntity> shopsList=new ArrayList<ShopsLocationEntity>();
            List<ServiceShop> list=shopListFragment.getShops();
            if(list==null || list.isEmpty())
            {
                return;
            }
            for(int i=0;i<list.size();i++)
            {
                ServiceShop shops=list.get(i);
                String mapCoordinates=shops.getMapCoordinates();
                if(!TextUtils.isEmpty(mapCoordinates))
                {
                    String[] arr=mapCoordinates.split(",");
                    ShopsLocationEntity location =new ShopsLocationEntity();
                    location.setServiceShopId(String.valueOf(shops.getId()));
                    location.setLongitude(Double.valueOf(arr[0]));
                    location.setLatitude(Double.valueOf(arr[1]));
                    location.setName(shops.getName());
                    shopsList.add(location);
                }
            }


            Intent intent=new Intent(activity,ShopsMapActivity.class);
            // The cast holds because shopsList was created as an ArrayList, which
            // putParcelableArrayListExtra requires.
            intent.putParcelableArrayListExtra("location", (ArrayList<? extends Parcelable>) shopsList);
            startActivity(intent);
        }


    }
}
