/*
 * Shows an owner's coin balance, income and spending, plus a paged list of coin records that loads
 * more as the user reaches the bottom. The activity is the CoinView for a CoinPresenterImpl: it
 * asks for page numbers through loadCoins, and the presenter reports back through showLoading,
 * hideLoading, onCoinsLoaded, onLoadError and onLoadFailed. The shared page field decides how each
 * callback behaves. On page 1, problems show full-screen overlays, while on later pages they only
 * end the list's bottom-loading state. Without an owner id in the intent, the activity closes
 * before any layout is set.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.velrotia.owner.adapter.CoinAdapter;
import net.velrotia.owner.bean.XiucheCoin;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.presenter.CoinPresenter;
import net.velrotia.owner.presenter.CoinPresenterImpl;
import net.velrotia.owner.view.CoinView;
import net.velrotia.owner.widgets.DropDownListView;

public class XiucheCoinActivity extends BaseActivity implements CoinView {

    private String ownerId;
    CoinPresenter presenter;

    private DropDownListView listView;
    private CoinAdapter adapter;
    RelativeLayout loadingLayout, failureLayout;
    private RelativeLayout emptyLayout;
    private int selectedIndex = -1;
    /**
     * Starts at 1 and is raised before each bottom load; a failed load lowers it again so the next
     * attempt asks for the same page.
     */
    int page = 1;//当前页

    private TextView titleText;
    private View titleDivideView;
    private TextView coinsText;
    private TextView inCoinsText;
    private TextView outCoinsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ownerId = getIntent().getStringExtra("OwnerId");
        if (TextUtils.isEmpty(ownerId)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_xiuche_coin);
        TextView titleTV = (TextView) findViewById(R.id.titleTV);
        titleTV.setText(R.string.title_activity_xiuche_coin);
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        emptyLayout = (RelativeLayout) findViewById(R.id.emptyDataRL);
        titleDivideView = findViewById(R.id.titleDivideView);
        coinsText = (TextView) findViewById(R.id.coinsText);
        inCoinsText = (TextView) findViewById(R.id.inCoinsText);
        outCoinsText = (TextView) findViewById(R.id.outCoinsText);
        titleDivideView.setVisibility(View.GONE);

        presenter = new CoinPresenterImpl(ownerId, this);

        listView = (DropDownListView) findViewById(R.id.dropDownListView);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        listView.setShowFooterWhenNoMore(true);
        listView.setOnBottomListener(new DropDownListView.OnBottomListener() {
            @Override
            public void onBottom() {
                // Without a network, the page is left unchanged and the list's bottom-loading
                // state is ended at once.
                if (isNetworkAvailable()) {
                    page++;
                    presenter.loadCoins(page);
                } else {
                    listView.onBottomComplete();
                    Toast.makeText(XiucheCoinActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });

        adapter = new CoinAdapter(this, new ArrayList<>());
        listView.setAdapter(adapter);

        if(isNetworkAvailable()) {
            presenter.loadCoins(page);
        } else {
            loadingLayout.setVisibility(View.GONE);
            failureLayout.setVisibility(View.VISIBLE);
        }
        // Tapping the failure overlay retries the current page, but only while the network is
        // available; otherwise the tap does nothing.
        failureLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isNetworkAvailable()){
                    presenter.loadCoins(page);
                }
            }
        });
    }


    @Override
    public void onCoinsLoaded(XiucheCoin coin, boolean loadMore) {
        if(coin != null){
            // Concatenating with an empty string passes the value to setText as text.
            coinsText.setText("" + coin.getCoins());
            inCoinsText.setText("" + coin.getInCoins());
            outCoinsText.setText("" + coin.getOutCoins());
        }
        // A null result or an empty record list ends paging. The empty-data view appears only when
        // this was the first page, so an empty later page keeps the rows already shown.
        if (coin == null || coin.getCoinDetails() == null || coin.getCoinDetails().isEmpty()) {
            listView.setHasMore(false);
            if (page == 1) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.addData(coin.getCoinDetails());
            // Compares the total number of rows held by the adapter, not this page's size, with
            // the page size. When fewer rows than one page exist, the footer and its divider are
            // hidden.
            if(adapter.getCount() < AppConstants.pageSize){
                listView.setFooterDividersEnabled(false);
                listView.getFooterLayout().setVisibility(View.GONE);
            }
        }
        listView.onBottomComplete();
    }

    @Override
    public void onLoadError(int errorCode, Exception e) {
        // Same handling as onLoadFailed: page 1 shows the failure overlay, and a later page is
        // rolled back by one. For example, a failed page 3 leaves page at 2, so the next bottom
        // load requests 3 again.
        if (page == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        } else {
            page--;
            listView.onBottomComplete();
        }
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        if (page == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        }else {
            page--;
            listView.onBottomComplete();
        }
    }

    @Override
    public void showLoading() {
        // Later pages leave the full-screen overlays untouched.
        if (page == 1) {
            failureLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (page == 1) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            listView.onBottomComplete();
        }
    }
}
