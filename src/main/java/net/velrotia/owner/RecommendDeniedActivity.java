/*
 * Shows a fixed screen with a title set after binding. Back closes it, and the feedback button
 * opens ReportActivity.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 无加入推荐计划资格
 */
public class RecommendDeniedActivity extends BaseActivity {

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_recommend_denied);

        // Must come after setContentView, because the binder searches the inflated layout; until
        // then mTitleTV is null.
        ButterKnife.bind(this);

        mTitleTV.setText("好友推荐");

    }


    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }

    /**
     * The new activity goes on top of this one, so leaving feedback returns to this screen.
     */
    @OnClick(R.id.feedbackBtn)
    void clickFeedback() {
        Intent intent = new Intent(this, ReportActivity.class);
        startActivity(intent);
    }

}
