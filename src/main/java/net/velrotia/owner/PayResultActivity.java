/*
 * Screen shown after an order is paid. It reads the order and shop ids from the launching intent
 * and the owner id from preferences, and passes all three to the comment screen, which it starts
 * for a result under REQUEST_COMMENT. Only an OK result from that screen posts a completed,
 * commented order-status event and closes this one. Back and the order detail link just finish.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.event.OrderStatusNativeEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;

public class PayResultActivity extends BaseActivity {
    private static final int REQUEST_COMMENT = 100;

    @Bind(R.id.titleTV) TextView mTitleTV;
    @Bind(R.id.orderDetailTV) TextView mOrderDetailTV;

    private String serviceShopId;
    private String ownerId;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getIntent().getStringExtra("orderId");
        serviceShopId = getIntent().getStringExtra("serviceShopId");
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        mTitleTV.setText("支付反馈");
        // A missing preference gives an empty owner id, which is passed on as is. setFlags below
        // replaces every paint flag with the underline flag alone, so anti-aliasing has to be
        // switched back on after it, not before.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        //添加下划线
        mOrderDetailTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //去除锯齿
        mOrderDetailTV.getPaint().setAntiAlias(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled comment leave this screen open.
        if (REQUEST_COMMENT==requestCode){
            if (RESULT_OK==resultCode){
                OrderStatusNativeEvent e = new OrderStatusNativeEvent("completed", "服务完成", orderId);
                // The flag is set after construction because the constructor does not take it.
                e.commented = true;
                InstanceHolder.getInstance().post(e);
                finish();
            }
        }
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    @OnClick(R.id.commentBtn)
    void clickComment() {
        Intent intent = new Intent(PayResultActivity.this, CommentAddActivity.class);
        intent.putExtra("ownerId",ownerId);
        intent.putExtra("orderId",orderId);
        intent.putExtra("serviceShopId",serviceShopId);
        startActivityForResult(intent, REQUEST_COMMENT);
    }

    @OnClick(R.id.orderDetailTV)
    void clickOrderDetailTV() {
        finish();
    }
}
