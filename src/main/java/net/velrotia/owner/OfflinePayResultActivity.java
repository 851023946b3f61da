package net.velrotia.owner;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.event.CloseOrderDetailEvent;
import net.velrotia.owner.media.InstanceHolder;

/**
 * Feedback screen after an offline payment. Each button closes it; only close and back also post
 * CloseOrderDetailEvent.
 */
public class OfflinePayResultActivity extends BaseActivity {
    @Bind(R.id.titleTV)
    TextView mTitleTV;
    @Bind(R.id.changePayTypeTV)
    TextView mChangePayTypeTV;
    @Bind(R.id.orderDetailTV)
    TextView mOrderDetailTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay_result);
        ButterKnife.bind(this);
        mTitleTV.setText("支付反馈");
        // setFlags replaces all flags, so anti-aliasing has to be switched on again right after.
        mOrderDetailTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mOrderDetailTV.getPaint().setAntiAlias(true);

        mChangePayTypeTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mChangePayTypeTV.getPaint().setAntiAlias(true);
    }

    @OnClick(R.id.backBtn)
    void clickBack(){
        clickClose();
    }
    @OnClick(R.id.closeBtn)
    void clickClose(){
        // Back button and hardware back both end here: RESULT_OK plus a CloseOrderDetailEvent post.
        setResult(RESULT_OK);
        finish();
        InstanceHolder.getInstance().post(new CloseOrderDetailEvent());
    }
    @OnClick(R.id.orderDetailTV)
    void clickOrderDetailTV(){
        setResult(RESULT_OK);
        // Returns RESULT_OK but posts nothing.
        finish();
    }
    @OnClick(R.id.changePayTypeTV)
    void clickChangePayType(){
        // No result is set, so the caller receives the default RESULT_CANCELED.
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it takes the same path as the close button.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            clickClose();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
