/*
 * Pages through service shops for one sort, category and optional keyword, sending each request
 * through a ServiceShopListPresenter. Each submit combines the arguments, the saved location
 * preferences and an optional extra filter. page tracks the request in flight: loadFirstPage
 * resets it to 1, the bottom listener raises it, and a failed later page lowers it again. Reply
 * callbacks touch the full-screen loading, failure and empty layouts only while page is 1, and
 * event bus subscriptions update the category and location between onCreate and onDestroy.
 */
package net.velrotia.owner.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.ShopsDetailActivity;
import net.velrotia.owner.adapter.ServiceShopAdapter;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.event.CodeMessage;
import net.velrotia.owner.event.LocationEvent;
import net.velrotia.owner.event.NameValuePair;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.FormContract;
import net.velrotia.owner.presenter.ServiceShopListPresenter;
import net.velrotia.owner.view.ServiceShopListCallback;
import net.velrotia.owner.widgets.DropDownListView;

public class ShopsListFragment extends BaseFragment implements AdapterView.OnItemClickListener, ServiceShopListCallback {

    private static final String ARG_SORT = "sort";
    private static final String ARG_CATEGORY_CODE = "categoryCode";
    private static final String ARG_KEYWORD = "keyword";

    private String sort;
    private String categoryCode;
    private String keyword;
    private DropDownListView listView;
    private ServiceShopAdapter shopsAdapter;
    private FormContract presenter;
    /**
     * Set by selectCategory and cleared by reloadIfNeeded, so one selected category triggers
     * exactly one request.
     */
    private boolean needsReload;
    private String coordinates;
    private String cityCode;
    /**
     * 1-based page of the latest request; the error callbacks and the layout handling compare it
     * to 1.
     */
    private int page = 1;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    private RelativeLayout emptyShopsLayout;

    private boolean categoryChanged = false;
    /**
     * Passed unchanged to every submit; set it before the fragment's activity is created if the
     * first load should use it.
     */
    private String extraFilter = null;

    public static ShopsListFragment newInstance(String sort, String categoryCode, String keyword) {
        ShopsListFragment fragment = new ShopsListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SORT, sort);
        args.putString(ARG_CATEGORY_CODE, categoryCode);
        args.putString(ARG_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    public void setExtraFilter(String extraFilter) {
        this.extraFilter = extraFilter;
    }

    /**
     * This sort only lasts until onCreate replaces it with the argument value, which may be null.
     */
    public ShopsListFragment() {
        this.sort = "default";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.sort = this.getArguments().getString(ARG_SORT);
        this.categoryCode = this.getArguments().getString(ARG_CATEGORY_CODE);
        this.keyword = this.getArguments().getString(ARG_KEYWORD);
        this.shopsAdapter = new ServiceShopAdapter(activity, new ArrayList<ServiceShop>());
        this.presenter = new ServiceShopListPresenter(this);
        // Saved coordinates and city code, or fixed fallbacks when none are stored;
        // onLocationChanged reads both again.
        coordinates = PreferenceHelper.getString(activity, "coordinates", "113.649644,34.75661");
        cityCode = PreferenceHelper.getString(activity, "cityCode", "268");
        // Registered here and unregistered in onDestroy, so the @Subscribe methods only receive
        // events while the fragment lives.
        InstanceHolder.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shops_list, container, false);
        listView = (DropDownListView) view.findViewById(R.id.lv);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        listView.setShowFooterWhenNoMore(true);
        // With auto-load on bottom, reaching the list end calls ShopsLoadMoreListener, which asks
        // for the next page.
        listView.setOnBottomListener(new ShopsLoadMoreListener(this));
        listView.setAdapter(this.shopsAdapter);
        listView.setOnItemClickListener(this);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout)view.findViewById(R.id.failureLayout);
        emptyShopsLayout = (RelativeLayout)view.findViewById(R.id.emptyShopsLayout);
        failureLayout.setOnClickListener(new ShopsRetryListener(this));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadFirstPage();
    }

    public List<ServiceShop> getShops() {
        return this.shopsAdapter.getShops();
    }

    @Subscribe
    public void onCategoryChanged(NameValuePair nameValuePair) {
        // Only the stored category changes; the list shows it on the next request, such as a
        // loadFirstPage.
        categoryCode = nameValuePair.name;
        categoryChanged = true;
        Logger2.debug("商家列表页:categoryCode:" + categoryCode);
    }

    @Subscribe
    public void onSearchCategoryChanged(CodeMessage codeMessage) {
        // A non-null keyword marks a search result list; plain category lists ignore this event.
        if(keyword != null) {
            categoryCode = codeMessage.code;
            categoryChanged = true;
            Logger2.debug("搜索结果页:categoryCode:" + categoryCode);
        }
    }

    @Subscribe
    public void onLocationChanged(LocationEvent locationEvent) {
        categoryChanged = true;
        coordinates = PreferenceHelper.getString(activity, "coordinates", "113.649644,34.75661");
        cityCode = PreferenceHelper.getString(activity, "cityCode", "268");
    }

    /**
     * Clears the adapter before the request so the first-page reply replaces the old shops instead
     * of adding to them.
     */
    public void loadFirstPage() {
        this.shopsAdapter.clearShops();
        this.page = 1;
        presenter.submit(coordinates, keyword, categoryCode, sort, this.page, cityCode, extraFilter, "");
    }

    /**
     * Only prepares the reload: clears the list and rewinds to page 1, but sends nothing until
     * reloadIfNeeded runs.
     */
    public void selectCategory(String category) {
        categoryCode = category;
        this.shopsAdapter.clearShops();
        this.needsReload = true;
        this.page = 1;
    }

    public void reloadIfNeeded() {
        if (this.needsReload) {
            this.needsReload = false;
            presenter.submit(coordinates, keyword, categoryCode, sort, this.page, cityCode, extraFilter, "");
        }
    }

    final void loadNextPage() {
        // page is raised before the request, and onError or onMessage lower it again, so after a
        // failed page 3 the next bottom reach asks for page 3 again.
        this.page++;
        presenter.submit(coordinates, keyword, categoryCode, sort, page, cityCode, extraFilter, "");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ServiceShop shop = this.shopsAdapter.getShop(position);
        Intent intent2 = new Intent(this.activity, ShopsDetailActivity.class);
        intent2.putExtra("serviceShopId", String.valueOf(shop.getId()));
        startActivity(intent2);
    }

    @Override
    public void onServiceShopList(List<ServiceShop> shops) {
        if(shops!= null && !shops.isEmpty()){
            shopsAdapter.addShops(shops);
            // Any non-empty reply keeps paging on; only an empty reply turns it off.
            listView.setHasMore(true);
            // The count covers the whole adapter, not this reply: if pageSize is 10 and the first
            // page brings 7 shops, the footer is hidden.
            if(shopsAdapter.getCount() < AppConstants.pageSize) {
                listView.getFooterLayout().setVisibility(View.GONE);
            }
        }else {
            listView.setHasMore(false);
            // An empty reply shows the empty layout only for the first page; an empty later page
            // just ends paging.
            if(page == 1) {
                emptyShopsLayout.setVisibility(View.VISIBLE);
            }
        }

        listView.onBottomComplete();
    }

    @Override
    public void onError(int code, Exception e) {
        // A first-page failure shows the failure layout; a later-page failure undoes the page++
        // from loadNextPage instead.
        if(page == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        if(page == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        } else {
            page--;
        }
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
        // Later pages leave the full-screen layouts as they are.
        if(page == 1) {
            emptyShopsLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        if(page == 1) {
            loadingLayout.setVisibility(View.GONE);
        }
        // Ends the list's bottom loading state for every page, not just the first.
        listView.onBottomComplete();
    }

    @Override
    public void onDestroy() {
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 当前活动网络是否可用；没有活动网络时返回 false
     */
    boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like no active network.
        NetworkInfo netInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable();
    }
}
