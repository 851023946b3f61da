/*
 * Shows the forum's feed of new questions, in pages, with pull-to-refresh at the top and
 * auto-loading at the bottom. fetchPage requests a page on a background thread and hands it back
 * on the main thread to a callback; that callback gets the fragment and a refresh flag, and
 * showQuestions uses the flag to either replace or append rows. While its view exists, the
 * fragment is registered on the shared InstanceHolder event bus. Login, logout and topic-square
 * refresh events each reset the page to 1 and reload the feed.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.MyFocusActivity;
import net.velrotia.owner.R;
import net.velrotia.owner.adapter.ForumDynamicAdapter;
import net.velrotia.owner.data.vo.ForumDynamicVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.DropDownListView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.schedulers.Schedulers;

public class DynamicFragment extends BaseFragment{

    static final Logger logger = LoggerFactory.getLogger(DynamicFragment.class.getSimpleName());

    @Bind(R.id.lv_dynamic)
    DropDownListView lvDynamic;
    @Bind(R.id.ptrClassicFrametLayout)
    PtrClassicFrameLayout ptrClassicFrametLayout;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;

    ForumDynamicAdapter adapter;
    private View rootView;
    /**
     * Set back to 1 by each event handler before it fetches page 1.
     */
    int page = 1;
    @Bind(R.id.rl_my_focus)
    RelativeLayout rlMyFocus;
    private List<ForumDynamicVO.DataEntity.QuestionsEntity> questions;
    /**
     * An empty string means no one is logged in. clickToMyFocus checks it to decide between the
     * login screen and the focus screen.
     */
    private String ownerId = "";//拥有者的Id

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister(this) call in onDestroyView on the same holder instance.
        InstanceHolder.getInstance().register(this);
        initList();
        // The first request passes refresh true, so page 1 replaces the adapter contents.
        fetchPage(page, true);
        return rootView;
    }

    private void initList() {
        // Read from preferences when the view is built; after that it is kept up to date only by
        // the login and logout events.
        ownerId = PreferenceHelper.getString(getActivity().getApplicationContext(), "ownerId", "");
        adapter = new ForumDynamicAdapter(getActivity(), questions);
        lvDynamic.setOnBottomStyle(true);
        lvDynamic.setAutoLoadOnBottom(true);
        lvDynamic.setAdapter(adapter);
        lvDynamic.setOnItemClickListener(itemClickListener);
        // The drop-down and bottom listeners get this fragment so they can start fetches through
        // it.
        lvDynamic.setOnDropDownListener(new DynamicLoadMoreListener(this));
        lvDynamic.setOnBottomListener(new DynamicNextPageClickListener(this));
        setupPullToRefresh();
        // The loading layout is shown as soon as the list is set up, before the first page
        // arrives.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private void setupPullToRefresh() {
        ptrClassicFrametLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrametLayout.setPtrHandler(new DynamicRefreshHandler(this));
        ptrClassicFrametLayout.setResistance(1.7f);
        ptrClassicFrametLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrametLayout.setDurationToClose(200);
        ptrClassicFrametLayout.setDurationToCloseHeader(1000);
        // With pull-to-refresh set to false, the refresh starts when the user releases the pull
        // rather than while pulling. The header must be pulled to 1.2 times its height to trigger
        // it, and it stays visible while refreshing.
        ptrClassicFrametLayout.setPullToRefresh(false);
        ptrClassicFrametLayout.setKeepHeaderWhenRefresh(true);
    }

    /**
     * The request runs on Schedulers.io(). refresh is passed to the callback: true replaces the
     * list, false appends to it.
     */
    void fetchPage(int pageNumber, final boolean refresh) {
        ((AndroidApplication) getActivity().getApplication()).getDataComponent().forumApi()
                .listNewQuestions(pageNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new DynamicRequestCallback(this, refresh));
    }

    void showQuestions(List<ForumDynamicVO.DataEntity.QuestionsEntity> questions, boolean refresh) {

        // A null batch is ignored completely, so no drop-down, bottom or pull-to-refresh
        // completion is signalled for it.
        if (questions != null) {
            if (refresh) {
                adapter.replaceQuestions(questions);
                // A refreshed first page turns bottom loading back on and ends both the drop-down
                // state and, if it is active, the pull-to-refresh animation.
                lvDynamic.setHasMore(true);
                lvDynamic.onDropDownComplete();
                if (ptrClassicFrametLayout.isRefreshing()){
                    ptrClassicFrametLayout.refreshComplete();
                }
            } else {
                adapter.appendQuestions(questions);
                // An empty batch means no more bottom loads happen.
                lvDynamic.setHasMore(!questions.isEmpty());
                lvDynamic.onBottomComplete();
            }

        }
    }

    AdapterView.OnItemClickListener itemClickListener = new DynamicItemClickListener(this);

    @OnClick(R.id.rl_my_focus)
    void clickToMyFocus(){
        // Not logged in opens login with request code 1007; otherwise the focus screen opens with
        // 1006.
        if(ownerId.equals("")){
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(loginIntent, 1007);
        }else {
            Intent intent = new Intent(getActivity(), MyFocusActivity.class);
            startActivityForResult(intent, 1006);
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // The event's label carries the new owner id. Page 1 is reloaded so the feed matches the
        // logged-in user.
        ownerId = loginSuccessEvent.label;
        page = 1;
        fetchPage(1, true);
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        ownerId = "";
        page = 1;
        fetchPage(1, true);
    }

    @Subscribe
    public void onTopicSquareListRefreshEven(TopicSquareListRefreshEvent topicSquareListRefreshEvent) {
        // ForumFragment posts this event when its topic-square tab is selected, so switching tabs
        // also reloads this feed.
        page = 1;
        fetchPage(1, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering when the view goes away stops later events from calling fetch and show
        // methods on unbound views.
        InstanceHolder.getInstance().unregister(this);
    }
}
