/*
 * Shows a paged list of service shops and loads each page through a FormContract presenter,
 * receiving the results back as a ServiceShopListCallback. Setters store filters (coordinates,
 * keyword, categories, city, insurance level, district), and all of them are sent with every
 * submit. onCreateView binds the views and builds the adapter, then onActivityCreated loads the
 * first page. The shared page counter decides two things: whether the full-screen loading, failure
 * and empty layouts are used (page 1) or only the list footer, and whether a result replaces or
 * appends rows. reset only marks a reload as pending; a later refresh performs it.
 */
package net.velrotia.owner.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.ShopsDetailActivity;
import net.velrotia.owner.adapter.ServiceShopAdapter;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.presenter.FormContract;
import net.velrotia.owner.presenter.ServiceShopListPresenter;
import net.velrotia.owner.view.ServiceShopListCallback;
import net.velrotia.owner.widgets.DropDownListView;

/**
 * AbsShopsListFragment
 * <p/>
 * 修车店列表
 */
public class AbsShopsListFragment extends Fragment implements AdapterView.OnItemClickListener, ServiceShopListCallback {
    @Bind(R.id.lv)
    DropDownListView dropDownListView;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;
    @Bind(R.id.failureLayout)
    RelativeLayout failureLayout;
    @Bind(R.id.emptyShopsLayout)
    RelativeLayout emptyShopsLayout;

    ServiceShopAdapter adapter;

    String mapCoordinates;

    String serviceCategory;

    String districtId;

    String category;

    /**
     * Page numbers start at 1. loadNextPage moves this counter forward, and it moves back when a
     * later page fails.
     */
    int page = 1;

    private static final int FIRST_PAGE = 1;

    private String keyword;

    String cityCode;

    /**
     * Sent with every request as the insurance level (the filter popup's "1" to "7"). It is "1"
     * until setAuthLevel changes it.
     */
    String authLevel = "1";

    /**
     * Created on the first loadShops and reused after that; onDestroy resets it.
     */
    FormContract loader;

    /**
     * Stored in onAttach and used as the adapter's context and as the source of detail intents, so
     * it must be set before onCreateView.
     */
    Activity activity;

    /**
     * Set by reset and consumed by refresh, so several reset calls lead to only one reload.
     */
    private boolean pendingRefresh;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops_list, container, false);
        // Binding has to come before initList, because initList configures the bound list view.
        ButterKnife.bind(this, view);
        initList();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is started here, after onCreateView has already created the adapter that
        // the callbacks fill.
        loadShops();
    }


    @OnClick(R.id.failureLayout)
    void clickFailureLayout() {
        // The failure layout is shown only when page 1 fails, and a failed page 1 leaves the
        // counter at 1, so this reloads page 1.
        loadShops();
    }


    public void setKeyword(String keyword) {
        // Takes effect only on the next loadShops; the rows already loaded are kept.
        this.keyword = keyword;
    }


    /**
     * Only resets state and does not reload; refresh follows it with loadShops. It needs the
     * adapter, which exists only after onCreateView.
     */
    public void resetList() {
        page = FIRST_PAGE;
        adapter.clearShops();
        dropDownListView.setHasMore(true);
    }

    public List<ServiceShop> getShops() {
        return adapter.getShops();
    }


    /**
     * 设置服务类别，作为列表请求的 category
     *
     * @param serviceCategory
     */
    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }


    /**
     * 设置区县id
     *
     * @param districtId
     */
    public void setDistrict(String districtId) {
        this.districtId = districtId;
    }


    /**
     * 设置城市编码
     *
     * @param cityCode
     */
    public void setCityCode(String cityCode) {
        // A null or empty city code is stored as "268" (the default city), so requests never send
        // an empty city.
        this.cityCode = TextUtils.isEmpty(cityCode) ? "268" : cityCode;
    }


    /**
     * 设置坐标，格式为"经度,纬度"
     *
     * @param mapCoordinates
     */
    public void setMapCoordinates(String mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setAuthLevel(String authLevel) {
        this.authLevel = authLevel;
    }

    public String getAuthLevel() {
        return this.authLevel;
    }

    /**
     * If this page fails, onError or onMessage steps the counter back. For example, page 2 goes to
     * 3, the request fails, the counter returns to 2, and the next bottom load asks for 3 again.
     */
    void loadNextPage() {
        page++;
        loadShops();
    }


    /**
     * 加载数据
     */
    public void loadShops() {
        if (loader == null) {
            loader = new ServiceShopListPresenter(this);
        }
        // The order matches ServiceShopListInteractor: coordinates, keyword, service category,
        // order type (category), page, city code, insurance level (authLevel), district.
        loader.submit(mapCoordinates, keyword, serviceCategory, category, page, cityCode, authLevel, districtId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loader != null) loader.reset();
    }


    /**
     * The flag is cleared before loading, so repeated calls trigger at most one reload per
     * reset.
     */
    public void refresh() {
        if (pendingRefresh) {
            pendingRefresh = false;
            resetList();
            loadShops();
        }
    }

    public void reset() {
        pendingRefresh = true;
    }

    @Override
    public void onServiceShopList(List<ServiceShop> serviceShopList) {
        // A first-page result replaces any rows already there, for example after a retry or a
        // refresh that did not go through resetList.
        if (page == FIRST_PAGE && !adapter.isEmpty()) {
            adapter.clearShops();
        }

        // A null or empty batch stops further bottom loading. If it is the first page, the
        // empty-shops layout is shown instead.
        if (serviceShopList != null && !serviceShopList.isEmpty()) {
            adapter.addShops(serviceShopList);
        } else {
            dropDownListView.setHasMore(false);
            if (page == FIRST_PAGE) {
                emptyShopsLayout.setVisibility(View.VISIBLE);

            }
        }
        // Ends the footer's loading state after every result, including an empty one.
        dropDownListView.onBottomComplete();
    }

    @Override
    public void onError(int code, Exception ex) {
        // Page 1 errors are shown full-screen. For a later page the counter goes back one, so the
        // next bottom load asks for the same page again.
        if (page == FIRST_PAGE) {

            failureLayout.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    @Override
    public void onMessage(String message) {
        // A server message is handled exactly like an error: the failure layout for page 1, a
        // counter rollback for later pages.
        if (page == FIRST_PAGE) {

            failureLayout.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
    }

    @Override
    public void onLoadStart() {
        // Only the first page uses the full-screen loading layout, and it hides any earlier empty
        // or failure layout first. Later pages show progress in the list footer only.
        if (page == FIRST_PAGE) {
            emptyShopsLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFinish() {
        // Ends the footer state and, for page 1, hides the full-screen loader whether the load
        // succeeded or failed.
        dropDownListView.onBottomComplete();
        if (page == FIRST_PAGE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row position is mapped to its shop, whose id is passed to the detail screen
        // as a string extra named serviceShopId.
        ServiceShop shop = adapter.getShop(position);

        Intent intent = new Intent(activity, ShopsDetailActivity.class);
        intent.putExtra("serviceShopId", String.valueOf(shop.getId()));
        startActivity(intent);
    }

    private void initList() {

        // Turns on auto-loading at the bottom and keeps the footer visible after
        // setHasMore(false). Bottom events go to a listener that holds this fragment.
        dropDownListView.setOnBottomStyle(true);
        dropDownListView.setAutoLoadOnBottom(true);
        dropDownListView.setShowFooterWhenNoMore(true);

        dropDownListView.setOnBottomListener(new ShopsRetryClickListener(this));

        // The adapter starts with an empty list; onServiceShopList fills it.
        adapter = new ServiceShopAdapter(activity, new ArrayList<ServiceShop>());

        dropDownListView.setAdapter(adapter);

        dropDownListView.setOnItemClickListener(this);
    }

    /**
     * Returns true only when there is an active network and it reports itself as available; if
     * there is no active network info, it returns false.
     */
    private boolean isNetworkAvailable(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {


            return true;
        }
        return false;

    }

}
