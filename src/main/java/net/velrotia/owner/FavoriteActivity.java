/*
 * Lists the service shops an owner follows, for the "ownerId" extra, and closes at once when that
 * extra is empty. onCreate builds a ServiceShopAdapter without distances and a FavoritePresenter,
 * held as LogContract, which is started only with a network and stopped in onDestroy. Results come
 * back through the ServiceShopView callbacks, which switch the loading, failure and empty layouts
 * and feed the adapter. The edit button turns delete buttons on or off for every shop, onArgs
 * removes a shop by its row index, and tapping a row opens ShopsDetailActivity for that shop.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.ServiceShopAdapter;
import net.velrotia.owner.bean.ServiceShop;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.presenter.FavoritePresenter;
import net.velrotia.owner.presenter.LogContract;
import net.velrotia.owner.view.ServiceShopView;

/**
 * 关注列表页面
 */
public class FavoriteActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ServiceShopView {

    private RelativeLayout emptyLayout;
    private Button editButton;
    private ListView listView;
    ServiceShopAdapter adapter;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    /**
     * Typed as LogContract, so only start and stop are called on it here.
     */
    LogContract presenter;
    private String ownerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownerId = getIntent().getStringExtra("ownerId");
        if(TextUtils.isEmpty(ownerId)) {
            finish();
        }else {
            setContentView(R.layout.activity_favorite);
            editButton = (Button) findViewById(R.id.editBtn);
            editButton.setOnClickListener(this);
            listView = (ListView) findViewById(R.id.lv);
            adapter = new ServiceShopAdapter(this, new ArrayList<ServiceShop>());
            adapter.setShowDistance(false);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
            findViewById(R.id.backBtn).setOnClickListener(this);
            presenter = new FavoritePresenter(ownerId, this);
            emptyLayout = (RelativeLayout) findViewById(R.id.emptyDataRL);
            loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
            failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
            // Retrying is handed to FavoriteRetryClickListener, which gets a reference to this
            // activity.
            failureLayout.setOnClickListener(new FavoriteRetryClickListener(this));
            // Without a network no request starts; the loading layout is hidden and the failure
            // layout is shown.
            if (isNetworkAvailable()) {
                presenter.start();
            } else {
                loadingLayout.setVisibility(View.GONE);
                failureLayout.setVisibility(View.VISIBLE);
            }
            // Delete clicks on rows go to FavoriteShopCallback with this activity.
            adapter.setOnShopDeleteListener(new FavoriteShopCallback(this));
        }
    }


    @Override
    public void onLoadStart() {
        // A new load hides an earlier failure before the loading layout is shown.
        failureLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish() {
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(int status, Exception e) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(e.getMessage());
    }

    @Override
    public void onMessage(String message) {
        failureLayout.setVisibility(View.VISIBLE);
        Logger2.error(message);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onServiceShops(List<ServiceShop> shops) {
        // A null or empty result shows the empty layout; any other result is appended to the rows
        // already in the adapter.
        if (shops == null || shops.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            adapter.addShops(shops);
        }
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onErrorWithArgs(int status, Exception e, Object... args) {

    }

    @Override
    public void onMessageWithArgs(String message, Object... args) {

    }

    @Override
    public void onArgs(Object... args) {
        // Acts only when exactly one argument is given, and that argument must be an Integer for
        // the cast to unbox it into a row index.
        if (args != null && args.length == 1) {
            int index = (int) args[0];
            adapter.removeShop(index);
            // Removing the last shop shows the empty layout, as an empty first result does.
            if (adapter.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.editBtn:
                // The current mode is read from the button label: the edit label switches on
                // delete buttons, the finish label switches them off, and any other label does
                // nothing.
                String text = editButton.getText().toString();
                String edit = getResources().getString(R.string.edit);
                String finish = getResources().getString(R.string.finish);
                if (text.equals(edit)) {
                    editButton.setText(finish);
                    List<ServiceShop> shops = adapter.getShops();
                    // The flag is stored on each ServiceShop, and notifyDataSetChanged makes the
                    // list redraw its rows with the new state.
                    for (ServiceShop shop : shops) {
                        shop.setShowDelBtn(true);
                        adapter.notifyDataSetChanged();
                    }
                } else if (text.equals(finish)) {
                    editButton.setText(edit);
                    List<ServiceShop> shops = adapter.getShops();
                    for (ServiceShop shop : shops) {
                        shop.setShowDelBtn(false);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ServiceShop shop = adapter.getShop(position);
        Intent intent = new Intent(this, ShopsDetailActivity.class);
        // The shop id is converted to a String and sent under the "serviceShopId" key.
        intent.putExtra("serviceShopId", String.valueOf(shop.getId()));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // presenter is null when onCreate closed the screen early, so stop is skipped then.
        if(presenter != null) {
            presenter.stop();
        }
        super.onDestroy();
    }
}
