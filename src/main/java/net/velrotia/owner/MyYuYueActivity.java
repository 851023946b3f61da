/*
 * Shows the owner's reservation records as a paged list with load-more and pull-to-refresh.
 * onCreate binds the views, sets up the list and the refresh header, then creates a
 * YuYueListPresenter with the stored owner id and this activity as its AppointmentListCallback,
 * and requests page 1. The page field goes up before each load-more request and back down when
 * that request fails, so a retry asks for the same page. Tapping a row opens the detail screen,
 * and an OK result from it closes this screen with OK as well.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.YuYueListAdapter;
import net.velrotia.owner.bean.YuyueEntity;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.presenter.SelectorContract;
import net.velrotia.owner.presenter.YuYueListPresenter;
import net.velrotia.owner.view.AppointmentListCallback;
import net.velrotia.owner.widgets.loadmore.LoadMoreContainer;
import net.velrotia.owner.widgets.loadmore.LoadMoreHandler;
import net.velrotia.owner.widgets.loadmore.LoadMoreListViewContainer;

/**
 * 我的预约
 */
public class MyYuYueActivity extends BaseActivity implements AdapterView.OnItemClickListener, AppointmentListCallback, LoadMoreHandler {

    /**
     * Page numbering starts at 1. This value also decides whether a failure shows the full failure
     * layout or only the load-more footer error.
     */
    private static final int FIRST_PAGE = 1;

    @Bind(R.id.titleTV)
    TextView mTitletV;

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @Bind(R.id.lv)
    ListView mListView;

    @Bind(R.id.loadMoreLVContainer)
    LoadMoreListViewContainer mLoadMoreListViewContainer;

    @Bind(R.id.failureLayout)
    RelativeLayout mFailureRL;

    @Bind(R.id.loadingLayout)
    RelativeLayout mLoadingRL;

    @Bind(R.id.emptyDataRL)
    RelativeLayout mEmptyDataRL;

    @OnClick(R.id.emptyDataRL)
    void clickEmptyDataView() {
        // The page is reset so that a failure of this reload is handled as a first-page failure.
        page = FIRST_PAGE;
        presenter.select(page);
    }

    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    SelectorContract presenter;

    YuYueListAdapter adapter;

    int page = FIRST_PAGE;//首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_yu_yue);
        ButterKnife.bind(this);
        setupListView();
        setupPullToRefresh();
        String ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        presenter = new YuYueListPresenter(this, ownerId);
        // The presenter must exist before this call, because this is the first request and it uses
        // the page set to FIRST_PAGE.
        presenter.select(page);
    }

    /**
     * 初始化列表
     */
    private void setupListView() {
        mTitletV.setText(R.string.yu_yue_record);
        mLoadMoreListViewContainer.useDefaultFooter();
        // The adapter starts with an empty list, and rows are only ever added to it through
        // addReservations.
        adapter = new YuYueListAdapter(this, new ArrayList<YuyueEntity>());
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        mLoadMoreListViewContainer.setLoadMoreHandler(this);
    }

    @Override
    public void onAppointments(List<YuyueEntity> reservations) {
        // A null or empty page ends load-more, and shows the empty view when no rows are listed.
        if (reservations == null || reservations.isEmpty()) {
            // The empty view appears only when the adapter holds no rows. An empty later page
            // keeps the rows already listed.
            if (adapter.isEmpty()) {
                mEmptyDataRL.setVisibility(View.VISIBLE);
            }
            mLoadMoreListViewContainer.loadMoreFinish(true, false);
        } else {
            adapter.addReservations(reservations);
            // A short page ends load-more, while a full page leaves it open. For example, with a
            // page size of 10, 7 rows give loadMoreFinish(true, false), and 10 rows give (false,
            // true) so that another page can be requested.
            if (reservations.size() < AppConstants.pageSize) {
                mLoadMoreListViewContainer.loadMoreFinish(true, false);
            } else {
                mLoadMoreListViewContainer.loadMoreFinish(false, true);//hasmore
            }
        }

    }

    @Override
    public void onError(int code, Exception e) {
        // A failure on the first page shows the failure layout. On a later page, page is stepped
        // back, for example from 3 to 2, so the next load-more asks for page 3 again, and the
        // footer shows the error.
        if (page == FIRST_PAGE) {
            mFailureRL.setVisibility(View.VISIBLE);
        } else {
            page--;
            mLoadMoreListViewContainer.loadMoreError(-1, "加载失败");
        }
    }

    @Override
    public void onMessage(String message) {
        // A message callback is handled the same way as onError: the failure layout on the first
        // page, or a rollback plus a footer error on later pages.
        if (this.page == FIRST_PAGE) {
            mFailureRL.setVisibility(View.VISIBLE);
        } else {
            this.page--;
            mLoadMoreListViewContainer.loadMoreError(-1, "加载失败");
        }
    }

    @Override
    public void onLoadStart() {
        // The full-screen loading layout is used only for the first page. The empty view is hidden
        // at the start of every load.
        if (page == FIRST_PAGE) {
            mLoadingRL.setVisibility(View.VISIBLE);
        }
        mEmptyDataRL.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        // This ends whichever indicator is active, the pull-to-refresh header or the first-page
        // loading layout, whatever the outcome.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        if (mLoadingRL.getVisibility() == View.VISIBLE) {
            mLoadingRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // page is incremented before the request, and onError or onMessage undo the increment if
        // the request fails.
        page++;
        presenter.select(page);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used directly as the adapter index. The id is sent as a string along
        // with this class's simple name as the source.
        YuyueEntity reservation = adapter.getReservation(position);
        Intent intent = new Intent(this, YuyueDetailActivity.class);
        intent.putExtra("yuyueId", String.valueOf(reservation.getId()));
        intent.putExtra("source", MyYuYueActivity.class.getSimpleName());
        startActivityForResult(intent, REQUEST_YUYUE_DETAIL);
    }

    private static final int REQUEST_YUYUE_DETAIL = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail request is passed back to this activity's caller, and
        // this screen then closes.
        if (requestCode == REQUEST_YUYUE_DETAIL && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 刷新
     */
    private void setupPullToRefresh() {
        mPtrFrameLayout.setLastUpdateTimeRelateObject(this);
        // The refresh handler receives this activity, and the settings below control pull
        // resistance, the release threshold, the close timings and whether the header is kept
        // while refreshing.
        mPtrFrameLayout.setPtrHandler(new MyYuYueRefreshHandler(this));
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
    }
}
