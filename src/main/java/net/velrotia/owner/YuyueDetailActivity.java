/*
 * Shows one reservation: its time, status, shop, service category and memo, and the action the
 * status allows. onCreate asks the presenter to load the reservation by id, and the presenter
 * answers through the AppointmentCallback methods. onAppointment fills the views, stores the
 * status and order id, and sets the button's label. clickBtn then branches on that stored status:
 * confirm a cancellation, leave to browse other shops, or open the order detail. Pull-to-refresh
 * and the loading and failure layouts follow the presenter's start, finish and error callbacks.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import net.velrotia.owner.bean.YuyueEntity;
import net.velrotia.owner.event.ViewOtherShopsEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.presenter.ShopContract;
import net.velrotia.owner.presenter.YuYueDetailPresenter;
import net.velrotia.owner.view.AppointmentCallback;
import net.velrotia.owner.widgets.CommonDialog;
import net.velrotia.owner.widgets.LoadingDialog;

//预约详情
public class YuyueDetailActivity extends BaseActivity implements AppointmentCallback {
    /**
     * Status codes compared with the reservation's status code to choose the button's label and
     * action.
     */
    private static final String STATUS_CANCEL = "cancel";
    private static final String STATUS_WAIT_CONFIRM = "waitConfirm";
    private static final String STATUS_SUCCESS = "success";  //预约成功
    private static final String STATUS_ORDERED = "ordered";  //已开单
    public static final String EXTRA_REMARK = "remark";
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_SOURCE = "source";

    @Bind(R.id.btn)
    Button mBtn;
    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Bind(R.id.timeTV)
    TextView mTimeTV;
    @Bind(R.id.numberTV)
    TextView mStatusTV;
    @Bind(R.id.serviceShopTV)
    TextView mServiceShopTV;
    @Bind(R.id.serviceCategoryET)
    TextView mServiceCategoryTV;
    @Bind(R.id.remarkTV)
    TextView mRemarkTV;
    @Bind(R.id.failureLayout)
    RelativeLayout mFailureRL;
    @Bind(R.id.loadingLayout)
    RelativeLayout mLoadingRL;
    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout mPtrFrameLayout;

    @Bind(R.id.yuyueSuccessPromptTV)
    TextView mYuyueSuccessPromptTV;


    /**
     * Null until the first onAppointment, and clickBtn ignores taps while it is null.
     */
    String statusCode;
    /**
     * First taken from the intent extra "yuyueId", then replaced by the id in each loaded
     * reservation.
     */
    String yuyueId;

    private String orderId;
    private String source;
    ShopContract presenter;
    LoadingDialog cancelDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty source means clickBtn reports back through setResult instead of posting a
        // ViewOtherShopsEvent.
        source = getIntent().getStringExtra(EXTRA_SOURCE);
        yuyueId = getIntent().getStringExtra("yuyueId");
        // The layout must be set before ButterKnife.bind, and bind must run before any field is
        // used.
        setContentView(R.layout.activity_yuyue_detail);
        ButterKnife.bind(this);
        mTitleTV.setText("预约详情");
        initPtrFrame();

        cancelDialog = new LoadingDialog(this);
        cancelDialog.setMessage("正在取消，请稍后");

        // The presenter is created with this activity as its callback, so the load below reports
        // through onLoadStart, onAppointment, onError and onFinish.
        presenter = new YuYueDetailPresenter(this);
        presenter.loadDetail(yuyueId);
    }


    @OnClick(R.id.btn)
    void clickBtn() {

        // Before data arrives, or for a status the button does not handle, a tap does nothing
        // except hide the button in the final branch.
        if (statusCode != null) {
            // The pending and confirmed states both lead to the same cancel confirmation; the
            // dialog listeners decide whether cancelYuyue runs.
            if (STATUS_WAIT_CONFIRM.equals(statusCode) || STATUS_SUCCESS.equals(statusCode)) {
                //取消预约
                final CommonDialog dialog = new CommonDialog(this);
                dialog.setMessage("取消预约可能会影响你们的感情哦，确定取消本次预约？");
                dialog.setTitleVisibility(View.GONE);
                dialog.setNegativeText("返回详情");
                dialog.setPositiveText("取消预约");

                dialog.setNegativeClickListener(new YuyueDetailDialogDismissListener(this, dialog));
                dialog.setPositiveClickListener(new YuyueDetailCancelConfirmListener(this, dialog));
                dialog.show();
            }
            else if (STATUS_CANCEL.equals(statusCode)) {
                //查看其它商家
                if (!TextUtils.isEmpty(source)) setResult(RESULT_OK);
                else InstanceHolder.getInstance().post(new ViewOtherShopsEvent());
                // Both the setResult and the event branches end by closing this screen.
                YuyueDetailActivity.this.finish();
            }
            else if (STATUS_ORDERED.equals(statusCode)) {
                //查看订单详情
                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent(this, OrderDetailActivity.class);
                    intent.putExtra("orderId", String.valueOf(orderId));
                    startActivity(intent);
                }
            } else {
                mBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets up pull-to-refresh; the handler supplies what a refresh does.
     */
    private void initPtrFrame() {
        mPtrFrameLayout.setLastUpdateTimeRelateObject(this);
        mPtrFrameLayout.setPtrHandler(new YuyueDetailRefreshHandler(this));
        // Resistance 1.7 makes the header move slower than the finger, and the ratio 1.2 means the
        // pull must reach 1.2 times the header height to refresh.
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh off, the refresh starts on release instead of as soon as the
        // threshold is crossed, and the header stays shown while refreshing.
        mPtrFrameLayout.setPullToRefresh(false);
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
    }

    final void cancelYuyue() {
        // Uses the id from the latest loaded reservation; the callback object handles the outcome
        // of the cancellation.
        presenter.cancelReservation(yuyueId, new YuyueDetailCancelCallback(this));
    }

    @OnClick(R.id.backBtn)
    void clickBack(){
        YuyueDetailActivity.this.finish();
    }

    @Override
    public void onAppointment(YuyueEntity listEntity) {
        // orderId is only set when the reservation has one, so an earlier value stays otherwise.
        if (listEntity.getServiceOrderId() != null)
            orderId = String.valueOf(listEntity.getServiceOrderId());
        statusCode = listEntity.getReservationStatusCode();
        yuyueId = String.valueOf(listEntity.getId());

        mTimeTV.setText(listEntity.getReservationDate());
        mStatusTV.setText(listEntity.getReservationStatusName());
        mServiceShopTV.setText(listEntity.getServiceShopName());
        mServiceCategoryTV.setText(listEntity.getServiceCategory());
        mRemarkTV.setText(listEntity.getMemo());

        // Pending shows "cancel"; cancelled shows "view other shops"; confirmed shows "cancel"
        // plus the success prompt; ordered shows "view order" only when an order id exists. Any
        // other status hides both the button and the prompt.
        if (STATUS_WAIT_CONFIRM.equals(statusCode)) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("取消预约");
            mYuyueSuccessPromptTV.setVisibility(View.GONE);
        } else if (STATUS_CANCEL.equals(statusCode)) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("查看其他商家");
            mYuyueSuccessPromptTV.setVisibility(View.GONE);
        } else if (STATUS_SUCCESS.equals(statusCode)) {
            mBtn.setVisibility(View.VISIBLE);
            mBtn.setText("取消预约");
            mYuyueSuccessPromptTV.setVisibility(View.VISIBLE);
        } else if (STATUS_ORDERED.equals(statusCode)) {
            mYuyueSuccessPromptTV.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(orderId)) {
                mBtn.setVisibility(View.VISIBLE);
                mBtn.setText("查看订单详情");
            } else
                mBtn.setVisibility(View.GONE);
        } else {
            mBtn.setVisibility(View.GONE);
            mYuyueSuccessPromptTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int errorCode, Exception e) {
        // Load errors and server messages both just show the failure layout; the message text is
        // not displayed.
        mFailureRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMessage(String message) {
        mFailureRL.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStart() {
        // During a pull-to-refresh the header already shows progress, so the full loading layout
        // is shown only for other loads.
        if (!mPtrFrameLayout.isRefreshing()) {
            mFailureRL.setVisibility(View.GONE);
            mLoadingRL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFinish() {
        // refreshComplete is called only when a refresh is running, so the header is closed once;
        // the loading layout is hidden either way.
        if (mPtrFrameLayout.isRefreshing()) mPtrFrameLayout.refreshComplete();
        mLoadingRL.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the activity is torn down, so no callback reaches
        // destroyed views.
        if (presenter != null) presenter.cancelRequests();
        super.onDestroy();
    }
}
