/*
 * Shows the screen a user sees after submitting a comment, and lets them leave by the back button,
 * the finish button or a jump to the rated shop. The only state is the shop id read from the
 * launching intent in onCreate, which onClick later forwards to the shop detail page.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * 评价提交成功的反馈界面。关闭时返回 RESULT_OK，评价界面随之关闭；可以去看被评价的商家
 */
public class CommentResultActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Null or empty when the intent has no "serviceShopId". In that case the shop button is
     * hidden, so a tap cannot reach the shop branch of onClick with an empty id.
     */
    private String serviceShopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        serviceShopId = getIntent().getStringExtra("serviceShopId");
        setContentView(R.layout.activity_comment_result);
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.comment_success);

        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.finishBtn).setOnClickListener(this);
        View shopBtn = findViewById(R.id.shopBtn);
        // 没有商家编号时不提供查看商家
        shopBtn.setVisibility(TextUtils.isEmpty(serviceShopId) ? View.GONE : View.VISIBLE);
        shopBtn.setOnClickListener(this);
        // 评价已提交，无论怎样离开本界面都算完成
        setResult(RESULT_OK);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopBtn:
                Intent intent = new Intent(this, ShopsDetailActivity.class);
                intent.putExtra("serviceShopId", serviceShopId);
                intent.putExtra("isShowYuYue", false);
                startActivity(intent);
                // Finishing after starting the shop page means back from the shop skips this
                // screen. The RESULT_OK set in onCreate still reaches the caller on this path.
                finish();
                break;
            case R.id.backBtn:
            case R.id.finishBtn:
                finish();
                break;
        }
    }
}
