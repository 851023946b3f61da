/*
 * Shows a paged list of technicians for the city code saved in preferences, with pull-to-refresh
 * and automatic loading at the bottom. loadFirstPage resets page and replaces the adapter data,
 * while loadNextPage advances page and appends. Both send the same CommentService request and
 * handle the result on the main thread. The loading, failure and empty layouts are switched from
 * each response. Tapping a row records an analytics event and opens TechnicianInfoActivity with
 * that technician's id.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import net.velrotia.owner.api.ApiClient;
import net.velrotia.owner.api.CommentService;
import net.velrotia.owner.bean.Technician;
import net.velrotia.owner.widgets.DropDownListView;
import net.velrotia.owner.media.PreferenceHelper;

import rx.schedulers.Schedulers;

/**
 * Description: 技师列表
 */
public class TechnicianListActivity extends AppBaseActivity{

    /**
     * Page numbers sent to the server start at 1 here.
     */
    private static final int PAGE_START = 1;

    DropDownListView listView;
    net.velrotia.owner.adapter.TechnicianListAdapter adapter;
    /**
     * loadNextPage raises this before it requests and lowers it again when the request fails, so
     * the failed page is asked for again on the next bottom reach.
     */
    int page = PAGE_START;

    RelativeLayout loadingLayout;
    private RelativeLayout failureLayout;
    RelativeLayout emptyLayout;
    private String cityCode = "268";
    PtrClassicFrameLayout ptrFrame;
    private CommentService service;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician_list);

        // A stored city code wins, and the same default applies when none is stored.
        cityCode = PreferenceHelper.getString(getApplicationContext(), "cityCode", "268");
        initViews();
        service = ApiClient.getInstance(getApplicationContext()).getCommentService();
        // Needs both the views and the service, so it runs after they are set.
        loadFirstPage();
    }

    final void loadFirstPage() {
        loadingLayout.setVisibility(View.VISIBLE);
        // After a refresh, the next bottom load asks for page 2 again.
        page = PAGE_START;
        service.getTechnicianList(cityCode, page).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            // Stops the pull-to-refresh header in both callbacks, whether the load came from a
            // pull or from onCreate.
            if (ptrFrame.isRefreshing()) {
                ptrFrame.refreshComplete();
            }
            if (data != null && data.rc == 0) {
                loadingLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.GONE);
                // A non-empty page replaces all rows and turns bottom loading back on. An empty
                // result clears old rows and shows the empty layout, leaving hasMore as it was.
                if (data.dt != null && !data.dt.isEmpty()) {
                    emptyLayout.setVisibility(View.GONE);
                    adapter.setDataList(data.dt);
                    listView.setHasMore(true);
                } else {
                    adapter.setDataList(new ArrayList<>());
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // A null response or an rc other than 0 is shown the same way as a network error.
                loadingLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.VISIBLE);
            }
        }, error -> {
            if (ptrFrame.isRefreshing()) {
                ptrFrame.refreshComplete();
            }
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        });
    }

    final void loadNextPage() {
        // Example: page 2 becomes 3 before the request; if rc is not 0 or the call errors, it
        // drops back to 2.
        page++;
        this.service.getTechnicianList(cityCode, page).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null) {
                if (data.rc == 0) {
                    if (data.dt != null && !data.dt.isEmpty()) {
                        emptyLayout.setVisibility(View.GONE);
                        adapter.addData(data.dt);
                    }
                    // A null or empty page marks the list as having no more data.
                    listView.setHasMore(data.dt != null && data.dt.size() > 0);
                } else {
                    page--;
                }
            }
            // Called after every response and also in the error callback.
            listView.restore();
        }, error -> {
            page--;
            listView.restore();
        });
    }

    final void onTechnicianClick(Technician technician,int position) {
        MobclickAgent.onEvent(this,"mechanic_list");
        Intent intent = new Intent(this, TechnicianInfoActivity.class);
        // Sent as a String because TechnicianInfoActivity reads it with getStringExtra.
        intent.putExtra("mechanicId", String.valueOf(technician.getId()));
        TechnicianListActivity.this.startActivity(intent);
    }

    private void initViews() {
        this.loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        this.failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        this.emptyLayout = (RelativeLayout) findViewById(R.id.emptyDataRL);
        this.adapter = new net.velrotia.owner.adapter.TechnicianListAdapter(this,new ArrayList<>());

        listView = (DropDownListView) findViewById(R.id.dropDownListView);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        listView.setShowFooterWhenNoMore(true);
        // Reaching the bottom of the list requests the next page.
        listView.setOnBottomListener(() -> {
            loadNextPage();
        });
        listView.setAdapter(adapter);

        this.ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrametLayout);
        this.ptrFrame.setLastUpdateTimeRelateObject(this);
        this.ptrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFirstPage();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets a pull start only when the library reports the content can be pulled down,
                // meaning it is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The header moves more slowly than the finger. Refresh needs a pull of 1.2 header heights
        // and starts on release, not during the pull. The header stays visible while refreshing
        // and closes over the given millisecond durations.
        this.ptrFrame.setResistance(1.7f);
        this.ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        this.ptrFrame.setDurationToClose(200);
        this.ptrFrame.setDurationToCloseHeader(1000);
        this.ptrFrame.setPullToRefresh(false);
        this.ptrFrame.setKeepHeaderWhenRefresh(true);

        findViewById(R.id.backBtn).setOnClickListener(v -> {
            finish();
        });

        listView.setOnItemClickListener((parent,view,position,id) -> {
            if (!((null == adapter) || (null == adapter.getDataList()) || adapter.getDataList().isEmpty())) {
                // The row id, not the position, is used as the index into the data. An id at or
                // past the list size is ignored, so id 10 with 10 items returns.
                int pos = (int) (id);
                if (pos >= adapter.getDataList().size()) {
                    return;
                }
                Technician technician = adapter.getDataList().get(pos);
                onTechnicianClick(technician,pos);
            }
        });
    }
}
