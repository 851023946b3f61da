/*
 * Shows a list of forum topics for the owner held in ownerId, loaded through the data component's
 * forum API. onCreateView binds the views, builds the adapter and reads ownerId from preferences,
 * then starts the load; TopicSquareSubscriber handles the result on the main thread. Refresh,
 * login and logout events received after register(this) in onCreate adjust ownerId as needed and
 * reload. Views are unbound in onDestroyView, and the fragment unregisters in onDestroy.
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.List;

import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.R;
import net.velrotia.owner.adapter.ForumTopicSquareAdapter;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicSquareFragment extends BaseFragment {

    static final Logger logger = LoggerFactory.getLogger(TopicSquareFragment.class.getSimpleName());

    @Bind(R.id.lv_topic_square) ListView lvTopicSquare;

    @Bind(R.id.loadingLayout) RelativeLayout loadingLayout;

    private ForumTopicSquareAdapter adapter;

    private View rootView;

    private List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics;

    private String ownerId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with InstanceHolder.getInstance().unregister(this) in onDestroy.
        InstanceHolder.getInstance().register(this);
    }


    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_topic_square, container, false);

        ButterKnife.bind(this, rootView);

        // initListView must run first, because it creates adapter and reads ownerId, and the load
        // uses both.
        initListView();
        loadTopics();

        return rootView;
    }

    private void initListView() {
        adapter = new ForumTopicSquareAdapter(getActivity(), topics);
        lvTopicSquare.setAdapter(adapter);
        lvTopicSquare.setOnItemClickListener(itemClickListener);
        // Empty string when no owner is stored; that empty id is still passed to listTopics.
        ownerId = PreferenceHelper.getString(getActivity().getApplicationContext(), "ownerId", "");

        // Made visible before loadTopics starts the request.
        loadingLayout.setVisibility(View.VISIBLE);

    }

    private void loadTopics() {
        ((AndroidApplication)getActivity().getApplication()).getDataComponent().forumApi()
                .listTopics(ownerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicSquareSubscriber(this));
    }

    /**
     * A null list is ignored, and the adapter keeps its current topics.
     */
    void showTopics (List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics) {
        if (topics != null) {

            adapter.updateTopics(topics);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1007 re-reads ownerId. No reload happens here, so the new id takes
        // effect on the next loadTopics.
        if (requestCode == 1007) {
            ownerId = PreferenceHelper.getString(getActivity().getApplicationContext(), "ownerId", "");
        }
    }

    AdapterView.OnItemClickListener itemClickListener = new TopicItemClickListener(this);

    @Subscribe
    public void onTopicSquareListRefreshEven(TopicSquareListRefreshEvent event){
        loadTopics();
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // The event's label becomes the new ownerId before reloading.
        ownerId = event.label;
        loadTopics();
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent event) {
        // Logout clears ownerId to empty before reloading.
        ownerId = "";
        loadTopics();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        InstanceHolder.getInstance().unregister(this);
    }
}
