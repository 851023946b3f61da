/*
 * Lists an owner's orders that have no comment yet, page by page, through an
 * OrderNoCommentPresenter given "ownerId" and this activity. onServiceOrderList appends results to
 * the adapter. An empty or null page ends paging, and on page 1 it also shows the empty layout.
 * When a comment screen returns RESULT_OK for REQUEST_CODE_COMMENT, the row at selectedPosition is
 * removed and the remaining count is posted. A failure shows the failure layout on page 1, or
 * rolls pageNo back on later pages.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.UncommentedOrderAdapter;
import net.velrotia.owner.bean.ServiceOrder;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.event.CommentOrderEvent;
import net.velrotia.owner.presenter.OrderNoCommentPresenter;
import net.velrotia.owner.presenter.PagedContract;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.ServiceOrderListCallback;
import net.velrotia.owner.widgets.DropDownListView;

public class OrderNoCommentActivity extends BaseActivity implements ServiceOrderListCallback {

    /**
     * onActivityResult acts only on results that come back with this request code.
     */
    private static final int REQUEST_CODE_COMMENT =100;
    private DropDownListView listView;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    private RelativeLayout emptyLayout;

    UncommentedOrderAdapter orderAdapter;
    String ownerId;
    PagedContract orderPresenter;
    private TextView titleView;

    int pageNo = 1;
    /**
     * -1 means no row is selected; a row is removed only when this is above -1.
     */
    int selectedPosition=-1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownerId=getIntent().getStringExtra("ownerId");
        if(TextUtils.isEmpty(ownerId)){
            finish();
            return;
        }
        setContentView(R.layout.activity_order_no_comment);
        titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(R.string.order_no_comment);
        findViewById(R.id.backBtn).setOnClickListener(new NoCommentBackListener(this));
        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        emptyLayout= (RelativeLayout) findViewById(R.id.emptyDataRL);
        orderPresenter=new OrderNoCommentPresenter(ownerId,this);
        listView= (DropDownListView) findViewById(R.id.dropDownListView);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        //是否显示到“底部”布局
        listView.setShowFooterWhenNoMore(true);
        listView.setOnBottomListener(new NoCommentBottomListener(this));
        orderAdapter=new UncommentedOrderAdapter(this,new ArrayList<ServiceOrder>());
        orderAdapter.setListener(new NoCommentAdapterListener(this));
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(new NoCommentItemClickListener(this));
        // The first request is for page 1, made only when the network is available.
        if(isNetworkAvailable()){
            orderPresenter.loadPage(pageNo);
        }else{
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        }
        failureLayout.setOnClickListener(new NoCommentRetryListener(this));
    }
    @Override
    public void onServiceOrderList(List<ServiceOrder> result, boolean isSucess) {
        if(result!=null&&!result.isEmpty()){
            orderAdapter.addOrders(result);
            // getCount is the total across all loaded pages, not just this page. The footer is
            // hidden only while that total is below AppConstants.pageSize, e.g. with pageSize 10 a
            // first page of 4 hides it.
            if(orderAdapter.getCount()<AppConstants.pageSize){
                listView.setFooterDividersEnabled(false);
                listView.getFooterLayout().setVisibility(View.GONE);
            }
        }else{
            // Only page 1 shows the empty layout, so an empty later page keeps the rows already
            // loaded and just stops paging.
            listView.setHasMore(false);
            if(pageNo==1){
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Called for every result, so the bottom-loading state ends whether or not rows were
        // added.
        listView.onBottomComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE_COMMENT&&resultCode==RESULT_OK){
            // Reset to -1 after removal so a repeated result cannot remove a second row. The
            // remaining count is then posted as an CommentOrderEvent.
            if(selectedPosition>-1){
                orderAdapter.removeOrder(selectedPosition);
                selectedPosition=-1;
                if(orderAdapter.isEmpty()){
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                InstanceHolder.getInstance().post(new CommentOrderEvent(orderAdapter.getCount()));
            }
        }
    }

    @Override
    public void onError(int errorCode, Exception excpetion) {
        // A failure on the first page shows the tap-to-retry layout. On later pages, pageNo is
        // rolled back and bottom loading ends.
        if(pageNo==1){
            failureLayout.setVisibility(View.VISIBLE);
        }else{
            pageNo--;
            listView.onBottomComplete();
        }
        Logger2.error(excpetion.getMessage());
    }

    @Override
    public void onMessage(String message) {
        if(pageNo==1){
            failureLayout.setVisibility(View.VISIBLE);
        }else{
            pageNo--;
            listView.onBottomComplete();
        }
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
        if(pageNo==1){
            failureLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // onBottomComplete runs here for later pages, and also in the result and error callbacks,
        // so one request can end bottom loading more than once.
        if(pageNo==1){
            loadingLayout.setVisibility(View.GONE);
        }else {
            listView.onBottomComplete();
        }
    }
}
