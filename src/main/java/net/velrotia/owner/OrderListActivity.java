/*
 * Pages through the service orders of one vehicle. onCreate requires the "vehicleId" and "name"
 * extras, builds the list and adapter, and asks a ServiceOrderPresenter for page 1 through
 * setCount when the network is available. The presenter answers through the ServiceOrdersCallback
 * methods, which append orders, end paging on an empty page and switch the loading and failure
 * layouts. pageNo decides whether a failure shows the full-screen failure layout or rolls back a
 * later page. The activity registers with the InstanceHolder bus for order-status and close
 * events, and onDestroy unregisters it and resets the presenter.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.ServiceOrderAdapter;
import net.velrotia.owner.bean.ServiceOrder;
import net.velrotia.owner.event.CloseOrderListEvent;
import net.velrotia.owner.event.OrderStatusChangedEvent;
import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.presenter.CounterContract;
import net.velrotia.owner.presenter.ServiceOrderPresenter;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.ServiceOrdersCallback;
import net.velrotia.owner.widgets.DropDownListView;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity implements ServiceOrdersCallback {

    private static final int FIRST_PAGE = 1;
    private String vehicleId;
    /**
     * The page most recently requested. A failed later page is rolled back, e.g. a failing page 3
     * leaves pageNo at 2.
     */
    int pageNo = FIRST_PAGE;
    CounterContract orderPresenter;

    private PtrClassicFrameLayout refreshLayout;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    DropDownListView listView;
    ServiceOrderAdapter orderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId=getIntent().getStringExtra("vehicleId");
        String name=getIntent().getStringExtra("name");
        // Both extras are required; the name becomes the screen title.
        if(TextUtils.isEmpty(vehicleId)||TextUtils.isEmpty(name)){
            finish();
            return;
        }
        setContentView(R.layout.activity_order_list);
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(name);

        refreshLayout= (PtrClassicFrameLayout) findViewById(R.id.ptrClassicFrametLayout);
        loadingLayout= (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout= (RelativeLayout) findViewById(R.id.failureLayout);

        listView= (DropDownListView) findViewById(R.id.dropDownListView);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        //是否显示到“底部”布局
        listView.setShowFooterWhenNoMore(true);
        listView.setOnBottomListener(new OrderListBottomListener(this));
        orderAdapter=new ServiceOrderAdapter(this,new ArrayList<ServiceOrder>());
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(new OrderListItemClickListener(this));

        findViewById(R.id.backBtn).setOnClickListener(new OrderListBackListener(this));

        orderPresenter=new ServiceOrderPresenter(vehicleId,this);

        // When offline no request is made, and the failure layout replaces the loading layout.
        if(isNetworkAvailable()){
            orderPresenter.setCount(pageNo);
        }else{
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        }
        failureLayout.setOnClickListener(new OrderListRetryListener(this));
        initRefresh();
        InstanceHolder.getInstance().register(this);
    }
    private void initRefresh(){
        refreshLayout.setLastUpdateTimeRelateObject(this);
        refreshLayout.setPtrHandler(new OrderListPtrHandler(this));
        refreshLayout.setResistance(1.7f);
        refreshLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, a refresh starts when the user releases the pull, not as soon
        // as the threshold is reached.
        refreshLayout.setPullToRefresh(false);
        refreshLayout.setKeepHeaderWhenRefresh(true);
    }
    @Subscribe
    public void onOrderStatusChangedEvent(OrderStatusChangedEvent event){
        // The adapter is asked to update a comment only when the event carries non-empty content.
        if(!TextUtils.isEmpty(event.content)){
           orderAdapter.handleOrderComment(event);
        }
    }
    @Subscribe
    public void onCloseOrderListEvent(CloseOrderListEvent event){
        finish();
    }

    @Subscribe
    public void onOrderStatusChangedNativeEvent(OrderStatusNativeEvent event){
        orderAdapter.handleOrderStatus(event);
    }
    @Override
    public void onServiceOrders(List<ServiceOrder> result,boolean isSucess) {
        // A null result changes nothing. An empty list ends paging, and a non-empty one is
        // appended, so paging continues until a page comes back empty.
        if(result!=null){
            if(result.isEmpty()){
                listView.setHasMore(false);
            }else{
                orderAdapter.addOrders(result);
            }
        }
    }

    @Override
    public void onError(int errorCode, Exception excpetion) {
        // On page 1 the failure layout is shown so the user can tap to retry. On a later page,
        // pageNo is decremented to undo the page that failed.
        if(pageNo==FIRST_PAGE){
            failureLayout.setVisibility(View.VISIBLE);
        }else{
            pageNo--;
        }
        Logger2.error(excpetion.getMessage());
    }

    @Override
    public void onMessage(String message) {
        // Handled exactly like onError: a message from the presenter counts as a failed load.
        if(pageNo==FIRST_PAGE){
            failureLayout.setVisibility(View.VISIBLE);
        }else{
            pageNo--;
        }
        Logger2.error(message);
    }

    @Override
    public void onLoadStart() {
        // Only the first page uses the full-screen loading layout; later pages show no loading
        // layout here.
        if(pageNo==FIRST_PAGE){
            failureLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // Ends whichever of pull refresh, drop-down or bottom loading started the request, since
        // any of them may be active.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.refreshComplete();
        }
        if(pageNo==FIRST_PAGE){
            loadingLayout.setVisibility(View.GONE);
        }
        listView.onDropDownComplete();
        listView.onBottomComplete();
    }
    @Override
    protected void onDestroy() {
        // Unregistering here stops bus events from reaching this activity after it is destroyed.
        InstanceHolder.getInstance().unregister(this);
        if(orderPresenter!=null){
            orderPresenter.reset();
        }
        super.onDestroy();
    }
}
