/*
 * Confirms a submitted reservation whose id comes in the "yuyueId" extra. The underlined link
 * opens YuyueDetailActivity with that id, and the close button posts a YuYueFeedbackCloseEvent;
 * both paths then finish this screen.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.owner.event.YuYueFeedbackCloseEvent;
import net.velrotia.owner.media.InstanceHolder;

public class YuYueFeedbackActivity extends BaseActivity {
    public String yuyueId;
    @Bind(R.id.goToDetailTV)
    TextView mGoToDetailTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are bound; it is passed on unchanged, null if the extra is absent.
        yuyueId = getIntent().getStringExtra("yuyueId");
        setContentView(R.layout.activity_yu_yue_feedback);
        ButterKnife.bind(this);
        // setFlags replaces all of the paint's flags, which is why anti-aliasing is set again on
        // the next line.
        mGoToDetailTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mGoToDetailTV.getPaint().setAntiAlias(true);//抗锯齿
    }

    @OnClick(R.id.closeBtn)
    void clickClose() {
        // Posts a YuYueFeedbackCloseEvent event before closing so subscribers can react.
        InstanceHolder.getInstance().post(new YuYueFeedbackCloseEvent());
        finish();
    }

    @OnClick(R.id.goToDetailTV)
    void clickGotoDetail() {
        Intent intentToDetail = new Intent(this, YuyueDetailActivity.class);
        intentToDetail.putExtra("yuyueId", yuyueId);
        startActivity(intentToDetail);
        // Finishing after starting the detail screen keeps this confirmation from reappearing on
        // back.
        finish();
    }
}
