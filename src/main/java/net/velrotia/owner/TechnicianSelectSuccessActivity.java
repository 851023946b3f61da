/*
 * Confirms that a technician was chosen and shows the order's SN from the "SN" extra. The back
 * button closes the page. The detail row opens TechnicianOrderDetailActivity with the same
 * "orderId" and "SN" extras, then closes this page.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 选择技师成功页面
 */
public class TechnicianSelectSuccessActivity extends BaseActivity implements View.OnClickListener {

    private String orderId;

    private String sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // A missing extra leaves the field null, which shows an empty SN and passes null on to the
        // detail screen.
        sn = intent.getStringExtra("SN");

        setContentView(R.layout.activity_technician_select_success);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.backBtn).setOnClickListener(this);
        findViewById(R.id.scan_detail_rl).setOnClickListener(this);

        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(getResources().getString(R.string.submit_feedback));

        TextView snTV = (TextView) findViewById(R.id.sn_tv);
        snTV.setText(sn);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.scan_detail_rl:
                Intent intent = new Intent(TechnicianSelectSuccessActivity.this, TechnicianOrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                intent.putExtra("SN", sn);
                startActivity(intent);

                // Finishing after starting the detail page removes this confirmation from the back
                // stack.
                finish();
                break;
            default:
                break;
        }
    }
}
