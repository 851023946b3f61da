/*
 * Lists every service category as a heading with a grid of its child services, stacked in one
 * vertical layout. ServiceCategoryPresenter loads the list when the device is online. When
 * offline, or after an error or message, the failure view is shown, and taps on it go to
 * AllServiceClickListener. onLoadStart and onFinish show and hide the loading view.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.adapter.ServiceChildrenAdapter;
import net.velrotia.owner.bean.ServiceCategory;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.Refreshable;
import net.velrotia.owner.presenter.ServiceCategoryPresenter;
import net.velrotia.owner.view.ServiceCategoryView;
import net.velrotia.owner.widgets.ExpandableHeightGridView;

public class AllServiceActivity extends BaseActivity implements View.OnClickListener, ServiceCategoryView {

    RelativeLayout failureLayout;
    private RelativeLayout loadingLayout;
    private LinearLayout serviceLayout;
    Refreshable servicePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_service);

        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.all_service);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        findViewById(R.id.backBtn).setOnClickListener(this);
        serviceLayout = (LinearLayout) findViewById(R.id.allServiceLayout);
        servicePresenter = new ServiceCategoryPresenter(this);
        // Loading starts only if the device is online at launch; otherwise the failure view
        // appears at once and no request is made.
        if (isNetworkConnected()) {
            servicePresenter.refresh();
        } else {
            failureLayout.setVisibility(View.VISIBLE);
        }

        failureLayout.setOnClickListener(new AllServiceClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                this.finish();
                break;
        }
    }

    @Override
    public void onServiceCategoryList(List<ServiceCategory> list) {
        // A successful load hides any failure view left from an earlier attempt.
        failureLayout.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Rows are appended to serviceLayout, which is not cleared here first. Each category adds
        // one inflated item with its name and a grid built from its children.
        for (ServiceCategory category : list) {
            View view = inflater.inflate(R.layout.layout_service_item, null);
            TextView nameTV = (TextView) view.findViewById(R.id.shopsNameTV);
            nameTV.setText(category.getName());
            GridView gridView = (ExpandableHeightGridView) view.findViewById(R.id.gridView);
            ((ExpandableHeightGridView) gridView).setExpanded(true);
            gridView.setAdapter(new ServiceChildrenAdapter(this, category.getChildren()));
            serviceLayout.addView(view);
        }
    }

    @Override
    public void onError(int code, Exception e) {
        // Both error paths show the failure view and log. The loading view is left to onFinish.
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
        // The loading view is turned on here and off only in onFinish, separately from the failure
        // view.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }
}
