/*
 * Lists, page by page, the questions that the stored owner follows. onCreate binds the views and
 * calls setupViews, which wires the list listeners and pull-to-refresh, and then loads page 1.
 * loadPage fetches a page on an IO thread and delivers it on the main thread to a subscriber built
 * with the refresh flag. showQuestions either replaces or appends the rows and resets the list's
 * refresh and bottom states. The listener and subscriber classes all receive this activity, so
 * they can reach its package-private page field and methods.
 */
package net.velrotia.owner;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import net.velrotia.owner.adapter.ForumDynamicAdapter;
import net.velrotia.owner.data.vo.ForumDynamicVO;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.DropDownListView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFocusActivity extends BaseActivity {

    static final Logger logger = LoggerFactory.getLogger(MyFocusActivity.class.getSimpleName());

    @Bind(R.id.lv_dynamic)
    DropDownListView lvDynamic;

    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout ptrClassicFrametLayout;

    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;

    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;

    @Bind(R.id.backBtn)
    Button backBtn;

    @Bind(R.id.titleTV)
    TextView titleTV;

    //data:
    ForumDynamicAdapter adapter;
    /**
     * This is still null when it is passed to the adapter. Rows reach the adapter later through
     * replaceQuestions and appendQuestions.
     */
    private List<ForumDynamicVO.DataEntity.QuestionsEntity> questions;

    /**
     * Paging starts at 1, and the same value is used for the first request.
     */
    int page = 1;

    /**
     * It is read from preferences in setupViews and sent with every page request.
     */
    private String ownerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        ButterKnife.bind(this);
        // setupViews has to run before loadPage because it sets ownerId, which the request
        // carries.
        setupViews();

        loadPage(page, true);
    }

    private void setupViews() {
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
        backBtn.setOnClickListener(new MyFocusBackClickListener(this));

        titleTV.setText(getString(R.string.string_my_focus));
        adapter = new ForumDynamicAdapter(this, questions, "flag_my_focus");
        // With bottom style and auto-load on, reaching the end of the list calls the bottom
        // listener, which loads the next page.
        lvDynamic.setOnBottomStyle(true);
        lvDynamic.setAutoLoadOnBottom(true);
        lvDynamic.setAdapter(adapter);
        lvDynamic.setOnItemClickListener(itemClickListener);
        lvDynamic.setOnDropDownListener(new MyFocusRefreshListener(this));
        lvDynamic.setOnBottomListener(new MyFocusPageIncrementClickListener(this));

        setupPullToRefresh();
        // The loading layout is shown before the first request is sent.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * This field is initialized before onCreate runs, so it is ready when setupViews attaches it
     * to the list.
     */
    AdapterView.OnItemClickListener itemClickListener = new MyFocusItemClickListener(this);

    /**
     * 刷新
     */
    private void setupPullToRefresh() {
        ptrClassicFrametLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrametLayout.setPtrHandler(new MyFocusRefreshHandler(this));
        // Pulling meets 1.7 resistance, and a refresh starts at 1.2 times the header height.
        // Because setPullToRefresh is false, the refresh fires on release rather than when the
        // threshold is crossed. The header stays visible while refreshing and closes over 200 ms
        // and 1000 ms.
        ptrClassicFrametLayout.setResistance(1.7f);
        ptrClassicFrametLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrametLayout.setDurationToClose(200);
        ptrClassicFrametLayout.setDurationToCloseHeader(1000);
        ptrClassicFrametLayout.setPullToRefresh(false);
        ptrClassicFrametLayout.setKeepHeaderWhenRefresh(true);
    }


    /**
     * 根据page加载问答信息
     */
    void loadPage(int page, boolean isRefresh) {
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi().
                listFocusQuestions(page, ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyFocusDynamicSubscriber(this, isRefresh));
    }


    /**
     * 显示问题
     */
    void showQuestions(List<ForumDynamicVO.DataEntity.QuestionsEntity> questions, boolean refresh) {
        // A null list is ignored, and the drop-down and bottom states are left as they are.
        if (questions == null) return;
        // A refresh replaces all rows, re-enables loading more, and ends both the list's drop-down
        // state and the pull-to-refresh header.
        if (refresh) {
            adapter.replaceQuestions(questions);
            lvDynamic.setHasMore(true);
            lvDynamic.onDropDownComplete();
            if (ptrClassicFrametLayout.isRefreshing()) {
                ptrClassicFrametLayout.refreshComplete();
            }
        } else {
            // After an append, hasMore is cleared only when the page came back empty, and further
            // bottom loads then stop.
            adapter.appendQuestions(questions);
            lvDynamic.setHasMore(!questions.isEmpty());
            lvDynamic.onBottomComplete();
        }
    }

}
