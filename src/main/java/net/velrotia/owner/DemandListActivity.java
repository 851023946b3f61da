/*
 * Shows a paged list of demands for the owner whose id arrives as the "ownerId" string extra, with
 * pull-to-refresh and load-more at the bottom; a missing or non-numeric id closes the screen.
 * onCreate builds the list and a DemandListPresenter for that id, then the activity acts as its
 * DemandListCallback, and onLoadStart, onDemandLists, onError, onMessage and onFinish update the
 * screen. pageNum is the shared state: results for page one drive the full-screen loading and
 * failure layouts, while results for later pages only change the list footer. It registers with
 * InstanceHolder so an UpdateDemandListEvent can remove the row at pendingDeletePosition, and
 * unregisters in onDestroy.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.DemandListAdapter;
import net.velrotia.owner.bean.DemandList;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.event.UpdateDemandListEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.presenter.DemandListPresenter;
import net.velrotia.owner.view.DemandListCallback;
import net.velrotia.owner.widgets.DropDownListView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 需求列表页面
 */
public class DemandListActivity extends BaseActivity implements View.OnClickListener, DemandListCallback {

    private static final Logger LOG = LoggerFactory.getLogger(DemandListActivity.class.getSimpleName());
    private static final int FIRST_PAGE = 1;
    DemandListPresenter presenter;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    DemandListAdapter adapter;
    DropDownListView listView;
    int pageNum = FIRST_PAGE;
    /**
     * Index of the row to drop when the next UpdateDemandListEvent arrives; -1 means no delete is
     * waiting.
     */
    int pendingDeletePosition = -1;
    private TextView messageText;
    private PtrClassicFrameLayout refreshLayout;
    /**
     * Stays null when onCreate finishes early, and onDestroy uses that to tell whether setup ran.
     */
    private Long ownerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        String id = getIntent().getStringExtra("ownerId");
        if(TextUtils.isEmpty(id)) {
            finish();
        }else {
            try {
                // A value such as "abc" throws here and closes the screen before any layout is
                // set.
                ownerId =  Long.parseLong(id);
            }catch (NumberFormatException e) {
                finish();
                return;
            }

            setContentView(R.layout.activity_published_demand);
            TextView titleTV = (TextView) findViewById(R.id.titleTV);
            titleTV.setText(R.string.title_activity_published_demand);
            findViewById(R.id.backBtn).setOnClickListener(this);

            refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrametLayout);
            adapter = new DemandListAdapter(this, new ArrayList<DemandList>());
            listView = (DropDownListView) findViewById(R.id.dropDownListView);
            listView.setOnBottomStyle(true);
            listView.setAutoLoadOnBottom(true);
            listView.setShowFooterWhenNoMore(true);
            listView.setOnBottomListener(new DemandListLoadMoreClickListener(this));
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new DemandListItemClickListener(this));

            loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
            failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
            messageText = (TextView) findViewById(R.id.failureText);
            presenter = new DemandListPresenter(ownerId, this);
            // The first page is requested only with a network; otherwise the failure layout and a
            // toast are shown instead of the loading layout.
            if (isNetworkAvailable()) {
                presenter.loadDemandList(pageNum);
            } else {
                failureLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
            }
            // The retry listener is attached on both branches, so tapping the failure layout can
            // start a load even after the no-network path.
            failureLayout.setOnClickListener(new DemandListRetryClickListener(this));
            initPtrLayout();
            InstanceHolder.getInstance().register(this);
        }
    }

    @Subscribe
    public void onUpdateDemandListEvent(UpdateDemandListEvent event) {
        // Events that arrive while no delete is waiting are ignored, and resetting to -1
        // afterwards keeps a repeated event from removing a second row.
        if(pendingDeletePosition > -1) {
            adapter.removeDemand(pendingDeletePosition);
            pendingDeletePosition = -1;
            // Deleting the last row shows the same "no data" message as an empty first page.
            if(adapter.getCount() == 0) {
                failureLayout.setVisibility(View.VISIBLE);
                messageText.setText("暂无数据");
            }
        }
    }

    /**
     * Configures the pull-to-refresh header: the pull needs 1.7 times the finger distance and 1.2
     * header heights to trigger, and with setPullToRefresh(false) the refresh starts on release
     * rather than during the pull.
     */
    private void initPtrLayout() {
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new DemandListRefreshHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        // If onCreate finished early, register never ran and adapter is still null, so both
        // teardown steps are skipped.
        if (ownerId != null) {
            InstanceHolder.getInstance().unregister(this);
            // Stops the adapter's one-second countdown tick.
            adapter.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDemandLists(List<DemandList> demandLists) {
        // An empty result means "no data" on page one but "no more pages" on any later page.
        if (demandLists == null || demandLists.isEmpty()) {
            if (pageNum == FIRST_PAGE) {
                failureLayout.setVisibility(View.VISIBLE);
                messageText.setText("暂无数据");
            } else {
                listView.setHasMore(false);
            }
        } else {
            failureLayout.setVisibility(View.GONE);
            adapter.addDemands(demandLists);
            // Fewer items in total than one page means no further page exists, so the footer is
            // hidden; with a page size of 10 and a first page of 7 items, 7 < 10 hides it.
            if (adapter.getCount() < AppConstants.pageSize) {
                listView.setFooterDividersEnabled(false);
                listView.getFooterLayout().setVisibility(View.GONE);
            }
        }
        // Called on every outcome so the list leaves its loading-at-bottom state and can ask for
        // the next page.
        listView.onBottomComplete();
    }

    @Override
    public void onError(int status, Exception e) {
        // A failure on page one fills the screen with a tap-to-retry message; a failure on a later
        // page only rolls back the page number.
        if (pageNum == FIRST_PAGE) {
            failureLayout.setVisibility(View.VISIBLE);
            messageText.setText("加载失败，点击页面可刷新哦");
        } else {
            // 加载失败，回退页码
            pageNum--;
            listView.onBottomComplete();
        }
        e.printStackTrace();
    }

    @Override
    public void onMessage(String message) {
        if (pageNum == FIRST_PAGE) {
            failureLayout.setVisibility(View.VISIBLE);
            messageText.setText("加载失败，点击页面可刷新哦");
        } else {
            // 加载失败，回退页码
            pageNum--;
            listView.onBottomComplete();
        }
        LOG.error(message);
    }

    @Override
    public void onLoadStart() {
        // The full-screen loading layout is used only for page one; later pages load through the
        // list footer.
        if (pageNum == FIRST_PAGE) {
            loadingLayout.setVisibility(View.VISIBLE);
            failureLayout.setVisibility(View.GONE);
        }
        LOG.debug("pageNum:" + pageNum);
    }

    @Override
    public void onFinish() {
        // Runs after any load: it hides the loading layout and closes the refresh header if a pull
        // started the load.
        if (loadingLayout.getVisibility() == View.VISIBLE)
            loadingLayout.setVisibility(View.GONE);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
    }
}
