/*
 * Shows paged comments for one service shop, whose id comes in the "serviceShopId" extra; without
 * that extra the activity closes at once. CommentPresenter loads the page held in pageNum and
 * reports back through onLoadStart, onServiceShops, onError or onMessage, and onFinish. While
 * pageNum is 1, these callbacks drive the full-screen loading and failure layouts. For later pages
 * they only touch the DropDownListView's bottom-loading state.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.CommentAdapter;
import net.velrotia.owner.bean.Comment;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.presenter.IndexedContract;
import net.velrotia.owner.presenter.CommentPresenter;
import net.velrotia.owner.media.Logger2;
import net.velrotia.owner.view.CommentView;
import net.velrotia.owner.widgets.DropDownListView;

public class CommentActivity extends BaseActivity implements CommentView {

    IndexedContract commentLoader;
    private DropDownListView listView;
    private CommentAdapter commentAdapter;
    private String serviceShopId;
    RelativeLayout loadingLayout;
    RelativeLayout failureLayout;
    /**
     * Starts at 1; every callback checks for the value 1 to choose between updating the
     * full-screen layouts and updating only the list bottom.
     */
    int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        serviceShopId = intent.getStringExtra("serviceShopId");

        if (TextUtils.isEmpty(serviceShopId)) {
            // Returns right after finish, so no layout or presenter is set up without a shop id.
            this.finish();
            return;
        }

        setContentView(R.layout.activity_comment);

        TextView titleText = (TextView) findViewById(R.id.titleTV);
        titleText.setText(R.string.comment);

        List<Comment> dataList = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, dataList);

        listView = (DropDownListView) findViewById(R.id.dropDownListView);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        listView.setShowFooterWhenNoMore(true);
        listView.setOnBottomListener(new CommentNextPageClickListener(this));
        listView.setAdapter(commentAdapter);

        loadingLayout = (RelativeLayout) findViewById(R.id.loadingLayout);
        failureLayout = (RelativeLayout) findViewById(R.id.failureLayout);
        commentLoader = new CommentPresenter(serviceShopId, this);
        // Without network the first page is not requested. The failure layout is shown instead,
        // and tapping it triggers the retry listener attached below.
        if (isNetworkAvailable()) {
            commentLoader.loadPage(pageNum);
        } else {
            failureLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_SHORT).show();
        }

        View.OnClickListener retryClickListener = new CommentRetryClickListener(this);
        failureLayout.setOnClickListener(retryClickListener);

        findViewById(R.id.backBtn).setOnClickListener(new CommentBackClickListener(this));

        Logger2.debug("serviceShopId:" + serviceShopId);
    }

    @Override
    public void onServiceShops(List<Comment> comments) {
        if (comments != null && !comments.isEmpty()) {
            commentAdapter.addComments(comments);
            int loadedCount = commentAdapter.getCount();
            // After adding, a total still below AppConstants.pageSize means the comments fit on
            // one short page, so the footer divider and footer layout are hidden.
            if (loadedCount < AppConstants.pageSize) {
                listView.setFooterDividersEnabled(false);
                listView.getFooterLayout().setVisibility(View.GONE);
            }
        } else {
            // A null or empty page marks the list as having no more pages.
            listView.setHasMore(false);
        }
        // Runs in both branches so the list always leaves its bottom-loading state.
        listView.onBottomComplete();
        Logger2.debug("comment:" + (comments == null ? 0 : comments.size()));
    }

    @Override
    public void onError(int errorCode, Exception ex) {
        if(pageNum == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        }
        else{
            // A failure on a later page lowers pageNum by one and releases the bottom-loading
            // state. Example: a failure while pageNum is 3 leaves it at 2.
            pageNum -= 1;
            listView.onBottomComplete();
        }
        Logger2.error(ex.getMessage());
    }

    @Override
    public void onMessage(String msg) {
        if(pageNum == 1) {
            failureLayout.setVisibility(View.VISIBLE);
        }
        else{
            pageNum -= 1;
            listView.onBottomComplete();
        }
        Logger2.error(msg);
    }

    @Override
    public void onLoadStart() {
        if(pageNum == 1) {
            loadingLayout.setVisibility(View.VISIBLE);
            failureLayout.setVisibility(View.GONE);
        }
        Logger2.debug("pageNum:" + pageNum);
    }

    @Override
    public void onFinish() {
        // onLoadStart makes this layout visible only for page 1, so later pages leave it
        // untouched.
        if(loadingLayout.getVisibility() == View.VISIBLE){
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
