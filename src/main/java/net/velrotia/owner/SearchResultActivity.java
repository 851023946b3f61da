/*
 * Shows shop search results for the keyword passed in the "content" extra, with popups for service
 * category, district, sort order and an auth-level filter. onCreate reads the keyword, the saved
 * city code and the data API, builds the popups, and loads districts and categories. It then runs
 * MapResultSubscribeAction on an IO thread, with MapResultAction observing on the main thread. Up
 * to three list fragments can hold filter settings, and currentFragment marks the visible one.
 * Each filter setter pushes the new value into every fragment that exists and resets it, but
 * refreshes only the visible one.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.owner.adapter.ShopsFilterAdapter;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.bean.ShopsFilter;
import net.velrotia.owner.bean.ShopsLocationEntity;
import net.velrotia.owner.data.CommonApi;
import net.velrotia.owner.domain.DistrictEntity;
import net.velrotia.owner.fragment.DefaultShopsListFragment;
import net.velrotia.owner.fragment.DistanceShopsFragment;
import net.velrotia.owner.fragment.ReviewShopsFragment;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.CategoryPresenter2;
import net.velrotia.owner.widgets.PopupButton;

import rx.schedulers.Schedulers;

public class SearchResultActivity extends BaseActivity {
    @Bind(R.id.districtBtn) PopupButton mDistrictBtn;
    @Bind(R.id.serviceCategoryBtn) PopupButton mServiceCategoryBtn;
    @Bind(R.id.sortBtn) PopupButton mSortBtn;
    @Bind(R.id.shuaixuanBtn) PopupButton mShuaiXuanBtn;
    @Bind(R.id.keywordTV) TextView keywordText;

    ShopsFilterAdapter sortAdapter;
    ShopsFilterAdapter districtAdapter; //the manager of District
    ShopsFilterAdapter serviceCategoryAdapter;
    /**
     * Last category applied by selectCategory. showFragment passes it to a newly created list
     * fragment, so a category chosen before the first show is still applied.
     */
    String selectedCategory;

    /**
     * Fragment currently shown in frameLayout. It is null until the first showFragment call, and
     * setSortValue does nothing while it is null.
     */
    private android.support.v4.app.Fragment currentFragment;

    private DefaultShopsListFragment listFragment;
    private DistanceShopsFragment distanceFragment;
    private ReviewShopsFragment reviewFragment;
    private CommonApi shopRepository;
    private String keyword;
    private String cityCode;
    /**
     * Handed to fragments through setCategory. It starts as "1" and only setSortValue changes it.
     */
    private String sortValue = "1";

    /**
     * If this is non-null at the first showFragment, its coordinates go to the list fragment as
     * "longitude,latitude".
     */
    LocationEntity location;

    Handler handler;
    //make default call a new Handler()
    public SearchResultActivity() {
        // Handler() binds to the looper of the thread that constructs it; the system creates
        // activities on the main thread, so posts run there.
        handler = new Handler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getIntent().getStringExtra("content");
        // Without a keyword the activity finishes before setContentView, so no views are bound and
        // the rest of onCreate does not run.
        if (TextUtils.isEmpty(keyword)){
            finish();
            return;
        }
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);

        keywordText.setText(keyword);
        loadServiceCategories();
        // An unset preference gives an empty city code. cityCode and shopRepository must both be
        // set before loadDistricts reads them.
        cityCode = PreferenceHelper.getString(this.getApplicationContext(), "cityCode", "");
        shopRepository = ((AndroidApplication) getApplication()).getDataComponent().commonApi();
        loadServiceCategories();//this feature is the choice of repair category
        setupSortPopup();
        setupFilterPopup();
        loadDistricts();//build the feature of Districts
        // The subscribe action runs on an IO thread and MapResultAction receives its output on the
        // main thread.
        rx.Observable.create(new MapResultSubscribeAction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MapResultAction(this));
    }

    /**
     * The first call creates the default list fragment from the current category, keyword, sort
     * value, city code and location, then adds and shows it. Later calls refresh the list
     * fragment, first swapping it in if another fragment is visible.
     */
    final void showFragment(){
        if (currentFragment==null) {
            android.support.v4.app.FragmentTransaction supportFragmentTransaction = getSupportFragmentManager().beginTransaction();
            listFragment = DefaultShopsListFragment.newInstance();
            listFragment.setServiceCategory(selectedCategory);
            listFragment.setKeyword(keyword);
            listFragment.setCategory(sortValue);
            listFragment.setCityCode(this.cityCode);
            if (this.location != null) {
                // Longitude comes first, e.g. longitude 121.47 and latitude 31.23 give
                // "121.47,31.23", the same order clickMap splits.
                listFragment.setMapCoordinates(this.location.longitude + "," + this.location.latitude);
            }
            supportFragmentTransaction.add(R.id.frameLayout, listFragment);
            supportFragmentTransaction.show(listFragment);
            if (currentFragment != null) {
                supportFragmentTransaction.hide(currentFragment);
            }
            supportFragmentTransaction.commit();
            currentFragment = listFragment;
        }else{
            if (currentFragment instanceof DefaultShopsListFragment){
                // The list fragment is already visible, so only its data is refreshed.
                listFragment.refresh();
            }else{
                android.support.v4.app.FragmentTransaction supportFragmentTransaction = getSupportFragmentManager().beginTransaction();
                supportFragmentTransaction.hide(currentFragment);
                // Hiding the visible fragment and showing the list happen in one transaction, and
                // the list is refreshed after the commit is queued.
                supportFragmentTransaction.show(listFragment);
                supportFragmentTransaction.commit();
                currentFragment = listFragment;
                listFragment.refresh();
            }
        }
    }

    /**
     * Builds three sort choices, with each sort key kept in mServiceCategoryValue. Position 0 is
     * highlighted and its name is put on the button, so the label and the highlight agree at
     * start.
     */
    private void setupSortPopup(){
        List<ShopsFilter> sorts = new ArrayList<>();

        ShopsFilter defaultSort = new ShopsFilter();
        defaultSort.mName = "综合排序";
        defaultSort.mServiceCategoryValue = "default";
        sorts.add(defaultSort);

        ShopsFilter distanceSort = new ShopsFilter();
        distanceSort.mName = "距离最近";
        distanceSort.mServiceCategoryValue = "distance";
        sorts.add(distanceSort);

        ShopsFilter reviewSort = new ShopsFilter();
        reviewSort.mName = "好评优先";
        reviewSort.mServiceCategoryValue = "review";
        sorts.add(reviewSort);

        mSortBtn.setText(defaultSort.mName);

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_sort_popup, null);
        ListView categoryList = (ListView) contentView.findViewById(R.id.categoriesLV);
        sortAdapter = new ShopsFilterAdapter(this, sorts);
        sortAdapter.setSelectedPosition(0);
        categoryList.setAdapter(sortAdapter);
        categoryList.setOnItemClickListener(new SortItemClickListener(this));
        mSortBtn.setPopupView(contentView);
    }

    /**
     * Each of the six option rows gets its own listener class, and every listener is handed all
     * six text boxes rather than only its own. The last listener class is paired with the
     * authLevel7 views.
     */
    private void setupFilterPopup(){
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_shuaixuan, null);

        TextView authLevel1Box = (TextView) contentView.findViewById(R.id.authLevel1Box);
        TextView authLevel2Box = (TextView) contentView.findViewById(R.id.authLevel2Box);
        TextView authLevel3Box = (TextView) contentView.findViewById(R.id.authLevel3Box);
        TextView authLevel4Box = (TextView) contentView.findViewById(R.id.authLevel4Box);
        TextView authLevel5Box = (TextView) contentView.findViewById(R.id.authLevel5Box);
        TextView authLevel7Box = (TextView) contentView.findViewById(R.id.authLevel7Box);

        contentView.findViewById(R.id.authLevel1Layout).setOnClickListener(
                new FilterTab1ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        contentView.findViewById(R.id.authLevel2Layout).setOnClickListener(
                new FilterTab2ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        contentView.findViewById(R.id.authLevel3Layout).setOnClickListener(
                new FilterTab3ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        contentView.findViewById(R.id.authLevel4Layout).setOnClickListener(
                new FilterTab4ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        contentView.findViewById(R.id.authLevel5Layout).setOnClickListener(
                new FilterTab5ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        contentView.findViewById(R.id.authLevel7Layout).setOnClickListener(
                new FilterTab6ClickListener(this,authLevel1Box,authLevel2Box,authLevel3Box,authLevel4Box,authLevel5Box,authLevel7Box));

        mShuaiXuanBtn.setPopupView(contentView);
    }

    /**
     * The district list for cityCode is fetched on an IO thread and passed to DistrictSubscriber
     * on the main thread.
     */
    private void loadDistricts(){
        shopRepository.listDistricts(cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DistrictSubscriber(this));
    }

    /**
     * Stores value, then gives it to the visible fragment with reset and refresh, and to any other
     * existing fragment with reset only. Until a fragment has been shown, calls are dropped
     * entirely, and sortValue is not stored either.
     */
    void setSortValue(String value){
        if (currentFragment!=null){
            this.sortValue = value;
            if (currentFragment instanceof DefaultShopsListFragment){
                listFragment.setCategory(value);
                listFragment.reset();
                listFragment.refresh();
                if (distanceFragment!=null){
                    distanceFragment.setCategory(value);
                    distanceFragment.reset();
                }
                if (reviewFragment!=null){
                    reviewFragment.setCategory(value);
                    reviewFragment.reset();
                }
            }else if (currentFragment instanceof DistanceShopsFragment){
                // This branch expects the visible fragment to be distanceFragment and does not
                // null-check it.
                distanceFragment.setCategory(value);
                distanceFragment.reset();
                distanceFragment.refresh();
                if (listFragment!=null){
                    listFragment.setCategory(value);
                    listFragment.reset();
                }
                if (reviewFragment!=null){
                    reviewFragment.setCategory(value);
                    reviewFragment.reset();
                }
            }else if (currentFragment instanceof ReviewShopsFragment){
                reviewFragment.setCategory(value);
                reviewFragment.reset();
                reviewFragment.refresh();
                if (listFragment!=null){
                    listFragment.setCategory(value);
                    listFragment.reset();
                }
                if (distanceFragment!=null){
                    distanceFragment.setCategory(value);
                    distanceFragment.reset();
                }
            }
        }
    }

    /**
     * districts must hold at least one entry: the first entry's name labels the button and
     * position 0 is highlighted.
     */
    void setupDistrictPopup(List<DistrictEntity> districts){
        List<ShopsFilter> shopsFilters = new ArrayList<>();
        DistrictEntity entity = districts.get(0);
        mDistrictBtn.setText(entity.getName());
        for(DistrictEntity district : districts){
            ShopsFilter filter = new ShopsFilter();
            filter.mName = district.getName();
            // The district id becomes the filter value as text, e.g. id 12 gives "12".
            filter.mDistrictValue = String.valueOf(district.getId());
            shopsFilters.add(filter);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_district_popup, null);
        GridView categoryList = (GridView) contentView.findViewById(R.id.categoriesLV);
        districtAdapter = new ShopsFilterAdapter(this, shopsFilters);
        districtAdapter.setSelectedPosition(0);
        categoryList.setAdapter(districtAdapter);
        categoryList.setOnItemClickListener(new DistrictItemClickListener(this));
        mDistrictBtn.setPopupView(contentView);
    }

    /**
     * Empty input, or the category already applied, is ignored. Otherwise every existing fragment
     * gets the category and a reset, and only the visible one refreshes.
     */
    public void selectCategory(String service){
        if (TextUtils.isEmpty(service)||service.equals(selectedCategory)){
            return;
        }

        if (listFragment!=null){
            listFragment.setServiceCategory(service);
            listFragment.reset();
            if (currentFragment instanceof DefaultShopsListFragment){
                listFragment.refresh();
            }
        }
        if (distanceFragment!=null){
            distanceFragment.setServiceCategory(service);
            distanceFragment.reset();
            if (currentFragment instanceof DistanceShopsFragment){
                distanceFragment.refresh();
            }
        }
        if (reviewFragment!=null){
            reviewFragment.setServiceCategory(service);
            reviewFragment.reset();
            if (currentFragment instanceof ReviewShopsFragment){
                reviewFragment.refresh();
            }
        }
        // Stored before the adapter scan, so a later showFragment picks it up even if no adapter
        // item matches.
        this.selectedCategory = service;
        // Looks for the first item whose value equals the category, highlights it and puts its
        // name on the button. With no match, the highlight and label keep their old values.
        // serviceCategoryAdapter must be set before this runs.
        int count  = serviceCategoryAdapter.getCount();
        for (int i = 0; i < count ; i++) {
            ShopsFilter filter = serviceCategoryAdapter.getItem(i);
            if (filter.mServiceCategoryValue.equals(selectedCategory)){
                serviceCategoryAdapter.setSelectedPosition(i);
                mServiceCategoryBtn.setText(filter.mName);
                return;
            }
        }
    }

    /**
     * Unlike selectCategory, a repeat of the same value is not skipped, so every call resets the
     * fragments and refreshes the visible one again.
     */
    void setDistrict(String districtValue){
        if (TextUtils.isEmpty(districtValue)){
            return;
        }
        if (listFragment!=null){
            listFragment.setDistrict(districtValue);
            listFragment.reset();
            if (currentFragment instanceof DefaultShopsListFragment){
                listFragment.refresh();
            }
        }

        if (distanceFragment!=null){
            distanceFragment.setDistrict(districtValue);
            distanceFragment.reset();
            if (currentFragment instanceof DistanceShopsFragment){
                distanceFragment.refresh();
            }
        }

        if (reviewFragment!=null){
            reviewFragment.setDistrict(districtValue);
            reviewFragment.reset();
            if (currentFragment instanceof ReviewShopsFragment){
                reviewFragment.refresh();
            }
        }
    }

    /**
     * Same fan-out as setDistrict: each existing fragment takes the level and a reset, only the
     * visible one refreshes, and repeats are not skipped.
     */
    void setAuthLevel(String authLevel){
        // A null or empty auth level is ignored.
        if (TextUtils.isEmpty(authLevel)) return;

        if (listFragment!=null){
            listFragment.setAuthLevel(authLevel);
            listFragment.reset();
            if (currentFragment instanceof DefaultShopsListFragment){
                listFragment.refresh();
            }
        }

        if (distanceFragment!=null){
            distanceFragment.setAuthLevel(authLevel);
            distanceFragment.reset();
            if (currentFragment instanceof DistanceShopsFragment){
                distanceFragment.refresh();
            }
        }

        if (reviewFragment!=null){
            reviewFragment.setAuthLevel(authLevel);
            reviewFragment.reset();
            if (currentFragment instanceof ReviewShopsFragment){
                reviewFragment.refresh();
            }
        }
    }

    /**
     * The presenter reports through ServiceCategoryLoadCallback, which is given this activity;
     * reload starts the request.
     */
    private void loadServiceCategories() {
        CategoryPresenter2 mCategoryPresenter = new CategoryPresenter2(new ServiceCategoryLoadCallback(this));
        mCategoryPresenter.reload();
    }

    @OnClick(R.id.backBtn)void clickBack(){ finish(); }

    /**
     * Opens ShopsMapActivity with one location for each shop in the list fragment that has
     * coordinates. Nothing opens if the list fragment is absent or holds no shops. The shops
     * always come from the list fragment, whichever fragment is visible.
     */
    @OnClick(R.id.locationBtn)void clickMap(){
        if(listFragment != null){
            ArrayList<ShopsLocationEntity> shopsLocationEntities = new ArrayList<>();
            List<ServiceShop> serviceShops = listFragment.getShops();
            if(serviceShops != null && !serviceShops.isEmpty()){
                for(int i = 0; i < serviceShops.size(); i++){
                    ServiceShop serviceShop = serviceShops.get(i);
                    String coordinate = serviceShop.getMapCoordinates();
                    // Shops with no coordinate string are skipped, so the map may get fewer
                    // entries than there are shops, or none at all.
                    if(!TextUtils.isEmpty(coordinate)){
                        // The string is read as "longitude,latitude": "121.47,31.23" gives
                        // longitude 121.47 and latitude 31.23.
                        String[] locationRaw = coordinate.split(",");
                        ShopsLocationEntity entity = new ShopsLocationEntity();
                        entity.setServiceShopId(String.valueOf(serviceShop.getId()));
                        entity.setLongitude(Double.valueOf(locationRaw[0]));
                        entity.setLatitude(Double.valueOf(locationRaw[1]));
                        entity.setName(serviceShop.getName());
                        shopsLocationEntities.add(entity);
                    }
                }
                Intent intent = new Intent(this,ShopsMapActivity.class);
                // The list is sent as a parcelable ArrayList under the "location" key.
                intent.putParcelableArrayListExtra("location", shopsLocationEntities);
                startActivity(intent);
            }
        }
    }
}
