/*
 * Shows a service shop's business scope as groups, each a heading taken from a map key with a grid
 * of the strings in its list. The shop id comes from the intent, and without it the screen closes.
 * BusinessScopePresenter is started only when the device is online and is stopped in onDestroy.
 * Its results arrive in onMapLoaded; errors, messages or being offline show the failure view,
 * whose taps go to BusinessScopeClickListener.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.velrotia.owner.adapter.BusinessScopeAdapter;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.BusinessScopePresenter;
import net.velrotia.owner.presenter.Startable;
import net.velrotia.owner.view.StringMapCallback;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

/**
 * 业务范围
 */
public class BusinessScopeActivity extends BaseActivity implements View.OnClickListener, StringMapCallback {
    Startable scopePresenter;

    private String serviceShopId;

    RelativeLayout failureLayout;
    private RelativeLayout loadingLayout;
    private LinearLayout scopeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serviceShopId = getIntent().getStringExtra("serviceShopId");

        if (TextUtils.isEmpty(serviceShopId)) {
            // Finishing here, before setContentView, leaves every view field and the presenter
            // null.
            finish();
        } else {
            setContentView(R.layout.activity_business_scope);

            TextView titleTV = (TextView) findViewById(R.id.titleTV);
            titleTV.setText(R.string.business_scope);

            loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
            failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
            findViewById(R.id.backBtn).setOnClickListener(this);

            scopeLayout = (LinearLayout) findViewById(R.id.layout);
            scopePresenter = new BusinessScopePresenter(serviceShopId, this);
            if (isNetworkConnected()) {
                scopePresenter.start();
            } else {
                failureLayout.setVisibility(View.VISIBLE);
            }

            failureLayout.setOnClickListener(new BusinessScopeClickListener(this));

        }
    }

    @Override
    public void onMapLoaded(Map<String, List<String>> map) {
        // A load hides any failure view left from an earlier attempt.
        failureLayout.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Groups appear in the map's own iteration order, so their order depends on the map type
        // passed in. Rows are appended, and the layout is not cleared first.
        Set<Map.Entry<String, List<String>>> set = map.entrySet();
        for (Map.Entry<String, List<String>> entry : set) {
            String key = entry.getKey();
            List<String> list = entry.getValue();
            View view = inflater.inflate(R.layout.layout_service_item, null);
            TextView nameTV = (TextView) view.findViewById(R.id.shopsNameTV);
            nameTV.setText(key);
            GridView gridView = (ExpandableHeightGridView) view.findViewById(R.id.gridView);
            ((ExpandableHeightGridView) gridView).setExpanded(true);
            gridView.setAdapter(new BusinessScopeAdapter(this, list));
            scopeLayout.addView(view);
        }
    }

    @Override
    public void onError(int code, Exception e) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String error) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(error);
    }

    @Override
    public void onLoadStart() {
        // The loading view is shown here and hidden only in onFinish, separately from the failure
        // view.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // scopePresenter is null when onCreate finished early for a missing shop id, hence the
        // check before stop.
        if (scopePresenter != null) {
            scopePresenter.stop();
        }
        super.onDestroy();
    }
}
