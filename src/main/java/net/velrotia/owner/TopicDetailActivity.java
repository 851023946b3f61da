/*
 * Shows one forum topic and its questions. onCreate reads the topic id and the stored ownerId.
 * loadTopic then fetches the topic on an IO thread, and showTopic fills the header, the focus
 * button and the question list on the main thread. Later pages come through loadQuestions and
 * showQuestionPage, which replace or append adapter rows; setListHeight then stretches the list
 * view to the summed height of its rows. ownerId is shared state: empty means logged out, it gates
 * following and posting, and login and logout events rewrite it. Back posts a refresh event before
 * finishing.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.TopicDetailAdapter;
import net.velrotia.owner.bean.TopicEntity;
import net.velrotia.owner.bean.TopicEntityParcelable;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.ForumApi;
import net.velrotia.owner.data.vo.TopicDetailPageVO;
import net.velrotia.owner.data.vo.TopicDetailVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.TopicSquareListRefreshEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.BottomScrollView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 话题详情
 */
public class TopicDetailActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_topic_name)
    TextView tvTopicName;
    @Bind(R.id.tv_topic_num)
    TextView tvTopicNum;
    @Bind(R.id.tv_topic_info)
    TextView tvTopicInfo;
    @Bind(R.id.btn_focus)
    Button btnFocus;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.lv_topic_detail)
    ListView lvTopicDetail;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;
    @Bind(R.id.ib_forum_edit)
    ImageButton ibForumEdit;
    @Bind(R.id.sv)
    BottomScrollView sv;

    static final Logger LOGGER = LoggerFactory.getLogger(TopicDetailActivity.class.getSimpleName());
    private int topicId;
    private List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> questions;
    /**
     * Empty string when no owner is stored or after a logout event; replaced by the event label on
     * login.
     */
    private String ownerId;
    TopicDetailAdapter adapter;

    /**
     * Page counter read by showQuestionPage: 1 replaces the adapter rows, and any other value
     * appends to them.
     */
    int pageNum = 1;
    /**
     * Holds at most one entry, the topic shown last, which ibForumEdit passes to the release
     * screen. It is empty until showTopic has run.
     */
    private List<TopicEntity> topicEntities = new ArrayList<>();
    /**
     * Kept so onDestroy can unsubscribe from a topic request still in flight. Each loadTopic call
     * overwrites it.
     */
    private Subscription topicSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        // Binding must come before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        // Paired with the unregister call in onDestroy.
        InstanceHolder.getInstance().register(this);
        initArgs();
        initViews();
        // Needs topicId and ownerId from initArgs, so it runs after initArgs.
        loadTopic(topicId);

    }

    public void initArgs() {
        // Falls back to 0 when the launching Intent has no "topicId" extra.
        topicId = getIntent().getIntExtra("topicId", 0);
        // Defaults to the empty string, which the rest of the class treats as logged out.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
    }

    private void initViews() {
        titleTV.setText(getString(R.string.string_topic_detail));
        backBtn.setOnClickListener(new TopicCloseClickListener(this));

        // The questions field has not been assigned at this point. Rows arrive later through
        // setQuestions or addQuestions.
        adapter = new TopicDetailAdapter(this, questions, "topic_detail");
        sv.smoothScrollTo(0, 0);
        sv.setOnScrollToBottomLintener(new TopicScrollListener(this));
        sv.setOnTouchListener(new TopicTouchListener(this));
        lvTopicDetail.setAdapter(adapter);
        lvTopicDetail.setOnItemClickListener(itemClickListener);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    AdapterView.OnItemClickListener itemClickListener = new TopicQuestionClickListener(this);


    /**
     * 根据TopicId 加载相关问题
     * 翻页
     */
    void loadQuestions(String pageNum) {
        ((AndroidApplication) getApplication()).getDataComponent().forumApi().listTopicQuestions(String.valueOf(topicId), pageNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicDetailSubscriber(this));
    }

    /**
     * Copies each page entry, field by field, into the question type the adapter uses. It then
     * replaces or appends the rows according to the pageNum field. Only the append branch
     * re-measures the list height here.
     */
    void showQuestionPage(List<TopicDetailPageVO.DataEntity.QuestionsEntity> pageQuestions) {
        List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> questions = new ArrayList<>();
        for (TopicDetailPageVO.DataEntity.QuestionsEntity q : pageQuestions) {
            TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity question = new TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity();
            question.setId(q.getId());
            question.setOwnerId(q.getOwnerId());
            question.setOwnerName(q.getOwnerName());
            question.setOwnerCarId(q.getOwnerCarId());
            question.setOwnerCarName(q.getOwnerCarName());
            question.setCreateDate(q.getCreateDate());
            question.setContent(q.getContent());
            question.setImages(q.getImages());
            question.setAgreeCount(q.getAgreeCount());
            question.setCommentCount(q.getCommentCount());
            questions.add(question);
        }
        // With pageNum 1 the new rows overwrite whatever the list held. With 2 they follow the
        // existing rows.
        if (pageNum == 1) {
            adapter.setQuestions(questions);
        } else {
            adapter.addQuestions(questions);
            // Resizes the list so its height covers the rows just appended.
            setListHeight(lvTopicDetail);
        }
    }


    /**
     * 获得话题详情
     * id 话题Id
     * ownerId 车主Id
     */
    private void loadTopic(int id) {
        ForumApi forumApi = ((AndroidApplication) getApplication()).getDataComponent().forumApi();
        // An empty ownerId sends an empty owner argument; otherwise the stored ownerId goes with
        // the topic id. The response is observed on the main thread by a TopicInfoSubscriber that
        // holds this activity.
        topicSubscription = (ownerId.equals("") ? forumApi.getTopicDetail(String.valueOf(id), "") : forumApi.getTopicDetail(String.valueOf(id), ownerId))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopicInfoSubscriber(this));
    }

    /**
     * 显示话题详情
     */
    void showTopic(TopicDetailVO.DataEntity data) {
        // data.getTopic() must be non-null, since every line below dereferences it.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(data.getTopic().getImage(), ivAvatar, AppConstants.ImageOptions.headerImageOptions);
        tvTopicName.setText(data.getTopic().getName());
        // With 12 discussions and 5 focuses the text is "共", then 12, the discuss-count string, 5
        // and the focus-count string, with no separators added.
        tvTopicInfo.setText("共" + data.getTopic().getDiscussCount() + getString(R.string.string_discuss_count) + data.getTopic().getFocusCount() + getString(R.string.string_foucus_count));
        tvContent.setText(data.getTopic().getDescription());
        // The description text is set, but the view is hidden.
        tvContent.setVisibility(View.GONE);


        adapter.setQuestions(data.getTopic().getQuestions());
        // Re-measured after setQuestions so the list height fits every row.
        setListHeight(lvTopicDetail);


        // isFocused picks the text, colour and background together, so the button never mixes the
        // two states.
        if (data.getTopic().isFocused()) {
            btnFocus.setText(getString(R.string.string_focus));
            btnFocus.setTextColor(getResources().getColor(R.color.col3));
            btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focused);
        } else {
            btnFocus.setText(getString(R.string.string_unfocus));
            btnFocus.setTextColor(getResources().getColor(R.color.col1));
            btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focus);
        }

        // 话题发布用到的
        TopicEntity topicEntity = new TopicEntity();
        // Builds the single topic entry for the release screen, already marked as checked.
        topicEntity.setId(data.getTopic().getId());
        topicEntity.setTitle(data.getTopic().getName());
        topicEntity.setImage(data.getTopic().getImage());
        topicEntity.setIsChecked(true);
        // Clearing first keeps exactly one entry when the topic is reloaded by a refresh event.
        topicEntities.clear();
        topicEntities.add(topicEntity);
    }

    /**
     * 关注话题
     */
    @OnClick(R.id.btn_focus)
    void clickFocus() {
        // A logged-out user is sent to login instead. Otherwise the owner id is read again from
        // preferences and parsed with Integer.valueOf, which throws NumberFormatException if the
        // value is not a decimal integer.
        if (ownerId.equals("")) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            ((AndroidApplication) getApplicationContext()).getDataComponent().forumApi()
                    .focusTopic(topicId, Integer.valueOf(PreferenceHelper.getString(getApplicationContext(), "ownerId", "")))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FocusSubscriber(this));
        }
    }

    /**
     * Sums each row's measured height, with the list width as the upper bound and the height left
     * unbounded, then adds one divider between each pair of rows. Example: rows of 100, 120 and 80
     * px with 2 px dividers give 300 + 2 × 2 = 304. An empty adapter gives height 0. A null
     * adapter leaves the height unchanged.
     */
    public void setListHeight(ListView mListView) {
        ListAdapter mListAdapter = mListView.getAdapter();
        if (mListAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < mListAdapter.getCount(); i++) {
            // Each row is built fresh with a null convertView, so the cost grows with the adapter
            // count.
            View mView = mListAdapter.getView(i, null, mListView);
            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(mListView.getWidth(),
                            View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            totalHeight += mView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        params.height = totalHeight
                + (mListView.getDividerHeight() * Math.max(0, mListAdapter.getCount() - 1));
        mListView.setLayoutParams(params);
    }

    @OnClick(R.id.ib_forum_edit)
    void ibForumEdit() {
        // TextUtils.isEmpty also treats a null ownerId as logged out.
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, ForumReleaseDynamicActivity.class);
            // Before showTopic has run, the parcelable is built from an empty list.
            intent.putExtra("topic_release", new TopicEntityParcelable(topicEntities));
            startActivityForResult(intent, 1008);
        }
    }


    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending topic response from reaching showTopic after the activity
        // is destroyed.
        super.onDestroy();
        InstanceHolder.getInstance().unregister(this);
        if (topicSubscription != null) {
            topicSubscription.unsubscribe();
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        // The event's label becomes the owner id used by later follow and post actions.
        ownerId = loginSuccessEvent.label;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Returns to the logged-out state that clickFocus and ibForumEdit check.
        ownerId = "";
    }

    @Subscribe
    public void onTopicSquareListRefreshEven(TopicSquareListRefreshEvent closeOrderDetailEvent) {
        // Reloads the header and the questions for the same topicId.
        loadTopic(topicId);
    }

    /**
     * 重写返回键功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back posts a refresh event and finishes. Every key, Back included, returns false, and
        // the superclass handler is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InstanceHolder.getInstance().post(new TopicSquareListRefreshEvent());
            finish();
        }
        return false;
    }

}
