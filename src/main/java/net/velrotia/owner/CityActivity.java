/*
 * Lets the user pick a city, either from the server's list of opened cities or from the current
 * location. onCreate binds views, takes LocationStorage from the application's map component and
 * starts loading the stored location. It then adds the recent-cities header and the footer to the
 * list and fetches the city list. Each async step runs on a worker thread and delivers on the main
 * thread to helper classes that call back into this activity. A pick that is not already the
 * current city is handed to an Observable chain built from those helpers.
 */
package net.velrotia.owner;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import net.velrotia.map.LocationEntity;
import net.velrotia.map.LocationService;
import net.velrotia.map.LocationStorage;
import net.velrotia.owner.adapter.CityAdapter;
import net.velrotia.owner.adapter.RecentCityAdapter;
import net.velrotia.owner.data.repository.RecentCityRepository;
import net.velrotia.owner.domain.CityEntity;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    static final Logger LOGGER = LoggerFactory.getLogger(CityActivity.class.getSimpleName());
    @Bind(R.id.lv)
    ListView mCitiesLV;
    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.locationCityTV)
    TextView mLocationCityTV;
    @Bind(R.id.failureLayout)
    RelativeLayout mFailureRL;
    @Bind(R.id.loadingLayout)
    RelativeLayout mLoadingRL;
    private String cityName;
    private CityAdapter adapter;
    LocationService locationService;
    /**
     * Shared by bindLocationService and onDestroy; onDestroy unbinds it only while serviceBound is
     * true.
     */
    ServiceConnection serviceConnection = new CityLocationServiceConnection(this);
    /**
     * Code of the city in use; isCurrentCity compares every pick against it.
     */
    String currentCityCode;
    LocationStorage locationStorage;
    LocationEntity locationData;
    boolean serviceBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        mTitleTV.setText("切换城市");
        AndroidApplication application = (AndroidApplication) getApplication();
        locationStorage = application.getMapComponent().getLocationStorage();
        loadCurrentLocation();
        // Header and footer are added here, before showCities calls setAdapter, because ListView
        // on older Android versions rejects addHeaderView and addFooterView once an adapter is
        // set.
        addFooter();
        // Passing null still adds the recent-cities header, but with its grid and label hidden.
        showRecentCities(null);
        loadCityList();
    }

    private void loadCurrentLocation() {
        Observable.create(new CurrentLocationOnSubscribe(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityLocationAction(this));
    }

    final void bindLocationService() {
        Intent intent = new Intent(this, LocationService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    final void requestLocation() {
        // Reads locationService, so this must run only after that field has been assigned.
        Observable<LocationEntity> locationObservable = locationService.observeLocation();
        locationObservable.subscribeOn(AndroidSchedulers.mainThread());
        // 监听定位事件
        locationObservable.subscribe(new CityLocationSubscriber(this));
    }

    /**
     * Each call hides the failure layout and shows the loading layout before requesting, so a
     * retry from clickFailure resets the screen just like the first load. GetCitiesSubscriber
     * receives the result on the main thread.
     */
    final void loadCityList() {
        mFailureRL.setVisibility(View.GONE);
        mLoadingRL.setVisibility(View.VISIBLE);
        AndroidApplication application = (AndroidApplication) getApplication();
        application.getDataComponent().commonApi().listOpenedCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetCitiesSubscriber(this));
    }

    private void loadRecentCities() {
        Observable.create(new CityRecentCitiesLoader(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityRecentCitiesSubscriber(this));
    }

    void showRecentCities(List<RecentCityRepository> recentCities) {
        View recentCityView = LayoutInflater.from(this).inflate(R.layout.layout_recent_city, null);
        ExpandableHeightGridView recentCitiesGridView = (ExpandableHeightGridView) recentCityView.findViewById(R.id.recentCitiesGV);
        TextView recentCityTextView = (TextView) recentCityView.findViewById(R.id.recentCityTV);
        // A null or empty list hides both the grid and its label, yet the header view is still
        // added below, so each call adds exactly one header.
        if (recentCities == null || recentCities.isEmpty()) {
            recentCitiesGridView.setVisibility(View.GONE);
            recentCityTextView.setVisibility(View.GONE);
        } else {
            RecentCityAdapter recentCityAdapter = new RecentCityAdapter(this, recentCities);
            recentCityAdapter.setListener(new RecentCityClickListener(this));
            recentCitiesGridView.setAdapter(recentCityAdapter);
        }
        mCitiesLV.addHeaderView(recentCityView);
    }

    void returnCityResult(String cityName) {
        // Posts the current location data, when there is any, to the event bus before the activity
        // returns its result and closes.
        if (locationData != null) {
            InstanceHolder.getInstance().post(locationData);
        }
        Intent intent = new Intent();
        // The chosen name goes back under the extra key "name" with RESULT_OK.
        intent.putExtra("name", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void addFooter() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_city_footer, null);
        mCitiesLV.addFooterView(view);
    }

    void showCities(List<CityEntity> cities) {
        adapter = new CityAdapter(this, cities);
        mCitiesLV.setAdapter(adapter);
        mCitiesLV.setOnItemClickListener(this);
    }

    @OnClick(R.id.autoLocationRL)
    void clickAutoLocation() {
        // Does nothing until a location is held in locationData. It also does nothing when that
        // location's code matches the current city, in which case isCurrentCity shows its toast.
        if (locationData != null && !isCurrentCity(locationData.city, locationData.cityCode)) {
            Observable.create(new CityNameOnSubscribe(this))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CityNameAction(this));
        }
    }

    @OnClick(R.id.failureLayout)
    void clickFailure() {
        loadCityList();
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, hence
        // the serviceBound check.
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts header and footer rows. For those rows it returns the data
        // object given with the view, which is null here, so the null check ignores taps on them.
        CityEntity cityEntity = (CityEntity) mCitiesLV.getItemAtPosition(position);
        if (cityEntity != null && !isCurrentCity(cityEntity.getName(), cityEntity.getBaiduCode())) {
            Observable.create(new CitySelectOnSubscribe(this, cityEntity))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CityChangeAction(this));
        }
    }

    boolean isCurrentCity(String locationCityName, String locationCityCode) {
        // Counts as the current city only when both codes are non-empty and equal. With no
        // currentCityCode yet, every pick passes. Example: current "A" and picked "A" shows the
        // toast and returns true; picked "B" returns false.
        if (!TextUtils.isEmpty(locationCityCode) && !TextUtils.isEmpty(currentCityCode) && locationCityCode.equals(currentCityCode)) {
            Toast.makeText(this, "当前城市为" + locationCityName + ",无需再次切换", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    final void saveCity(String cityName, String cityCode) {
        // Stores the name and code under the preference keys "city" and "cityCode".
        PreferenceHelper.putString(getApplicationContext(), "city", cityName);
        PreferenceHelper.putString(getApplicationContext(), "cityCode", cityCode);
    }
}
