/*
 * Shows a static page with a fixed title, and its back button closes it.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HowToGetXiuchebiActivity extends BaseActivity {

    @Bind(R.id.titleTV)
    TextView mTitleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_get_xiuchebi);
        // Binding must follow setContentView. It fills mTitleTV and wires the back button.
        ButterKnife.bind(this);

        mTitleTV.setText("推荐奖励");
    }

    @OnClick(R.id.backBtn)
    void clickBack() {
        finish();
    }
}
