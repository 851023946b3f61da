/*
 * Shows a fixed layout and sets its title from a string resource. The back button is the only view
 * with a click listener, and tapping it closes the screen.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 技能等级说明：技师详情页点“等级”后打开，只显示说明文字。
 */
public class SkillLevelDescActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skill_level_desc);

        TextView titleView = (TextView) findViewById(R.id.titleTV);
        titleView.setText(R.string.title_skill_level_desc);
        // The activity itself is the listener, so onClick checks the view id before finishing.
        findViewById(R.id.backBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }
}
