/*
 * Shows one forum question with its images, topics, praise and comment counts and its answers, and
 * lets the user post an answer and praise the question. onCreate binds views, reads the post id
 * and stored owner id, sets up the list, scroll and text listeners, then requests the detail.
 * Network calls go through the application's forumApi on the io scheduler and are delivered on the
 * main thread to separate subscriber classes that are handed this activity. The show and add
 * methods render those responses, while login and logout events update ownerId, which decides
 * whether commenting and praising go to the server or to LoginActivity.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.ForumDynamicImagesAdapter;
import net.velrotia.owner.adapter.ForumDynamicTipsAdapter;
import net.velrotia.owner.adapter.PostDetailAdapter;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.AnswerPageVO;
import net.velrotia.owner.data.vo.PostDetailCommentVO;
import net.velrotia.owner.data.vo.PostDetailVO;
import net.velrotia.owner.data.vo.PostPraiseVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.BottomScrollView;
import net.velrotia.owner.widgets.CommonGridView;
import net.velrotia.owner.widgets.CommonListView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostDetailActivity extends BaseActivity {
    static final Logger LOGGER = LoggerFactory.getLogger(PostDetailActivity.class.getSimpleName());
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_topic_name)
    TextView tvTopicName;
    @Bind(R.id.tv_vehicle_model)
    TextView tvVehicleModel;
    @Bind(R.id.tv_topic_info)
    TextView tvTopicInfo;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.gv_content_img)
    CommonGridView gvContentImg;
    @Bind(R.id.gv_tips)
    CommonGridView gvTips;
    @Bind(R.id.lv_posts)
    CommonListView lvPosts;
    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.btn_commit_comment)
    Button btnCommitComment;
    @Bind(R.id.iv_comment_praise)
    ImageView ivCommentPraise;
    @Bind(R.id.iv_praise)
    ImageView ivPraise;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    CommentTextWatcher commentWatcher;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;
    @Bind(R.id.sv)
    BottomScrollView sv;
    @Bind(R.id.view)
    View view;
    private PostDetailAdapter adapter;
    /**
     * Empty when no one is logged in. Login and logout events overwrite it while the screen is
     * open.
     */
    private String ownerId;
    private String loginName = "";
    /**
     * postId comes from the intent and is used to load the detail, vote and page answers;
     * questionId is the id the server returns for the question, and new answers are saved against
     * it.
     */
    int postId;
    private List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers;
    private int questionId;
    /**
     * Decides in showAnswers whether a page of answers replaces the list (value 1) or is appended
     * to it (any other value).
     */
    int page = 1;
    AdapterView.OnItemClickListener itemClickListener = new PostDetailAnswerClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        // Binding comes before initViews, which uses the bound views, and initData runs before
        // loadPostDetail so postId already holds the intent value.
        ButterKnife.bind(this);
        initData();
        initViews();
        loadPostDetail(postId);
    }

    public void initData() {
        // A missing extra gives 0, which is still sent as the id to load.
        postId = getIntent().getIntExtra("postId", 0);
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
    }

    private void initViews() {
        titleTV.setText(getString(R.string.string_post_detail));
        backBtn.setOnClickListener(new PostDetailBackListener(this));
        // answers is still unset here, so the adapter starts without rows. They arrive through
        // setAnswers in showPostDetail.
        adapter = new PostDetailAdapter(this, answers);
        lvPosts.setAdapter(adapter);
        lvPosts.setOnItemClickListener(itemClickListener);
        // Registering here lets the @Subscribe login and logout handlers receive events. onDestroy
        // unregisters the same instance.
        InstanceHolder.getInstance().register(this);
        commentWatcher = new CommentTextWatcher();
        etComment.addTextChangedListener(commentWatcher);
        // The loading overlay is shown before onCreate calls loadPostDetail, and the scroll view
        // starts at the top.
        loadingLayout.setVisibility(View.VISIBLE);
        sv.smoothScrollTo(0, 0);
        // Reaching the bottom of the scroll view, and touches on it, are handed to listener
        // classes that receive this activity.
        sv.setOnScrollToBottomLintener(new PostDetailScrollListener(this));
        sv.setOnTouchListener(new PostDetailTouchListener(this));
    }

    /**
     * The question is fetched on Schedulers.io, and the result is delivered on the main thread so
     * PostDetailSubscriber can update views from it.
     */
    void loadPostDetail(int id) {
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .getQuestionDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PostDetailSubscriber(this));
    }

    void showPostDetail(PostDetailVO.DataEntity dataEntity) {
        ImageLoader.getInstance().displayImage(dataEntity.getQuestion().getOwnerHeadImage(), ivAvatar, AppConstants.ImageOptions.headerImageOptions);
        tvTopicName.setText(dataEntity.getQuestion().getOwnerName());
        String carName = dataEntity.getQuestion().getOwnerCarName();
        // Only the first space-separated word of the car name is shown. For example, "Alpha Beta
        // 2" becomes "Alpha". An empty or null name skips the split and is set as it is.
        if (!TextUtils.isEmpty(carName)) {
            String[] model = carName.split(" ");
            tvVehicleModel.setText(model[0]);
        } else {
            tvVehicleModel.setText(carName);
        }
        tvTopicInfo.setText(dataEntity.getQuestion().getCreateDate());
        tvContent.setText(dataEntity.getQuestion().getContent());
        ForumDynamicImagesAdapter imagesAdapter = new ForumDynamicImagesAdapter(this, dataEntity.getQuestion().getImages());
        gvContentImg.setAdapter(imagesAdapter);
        gvContentImg.setOnItemClickListener(new PostDetailImageClickListener(this, imagesAdapter));
        // With no images the grid is set to GONE, so it takes no space in the layout.
        if (dataEntity.getQuestion().getImages().size() == 0) {
            gvContentImg.setVisibility(View.GONE);
        } else {
            gvContentImg.setVisibility(View.VISIBLE);
        }
        ForumDynamicTipsAdapter tipsAdapter = new ForumDynamicTipsAdapter(this, dataEntity.getQuestion().getTopics(), "flag_post_detail");
        gvTips.setAdapter(tipsAdapter);
        //赋值点赞
        tvPraise.setText(String.valueOf(dataEntity.getQuestion().getAgreeCount()));
        //赋值评论数量
        tvComment.setText(String.valueOf(dataEntity.getQuestion().getCommentCount()));
        // Kept for commitComment, which saves new answers against this server id rather than
        // postId.
        questionId = dataEntity.getQuestion().getId();
        adapter.setAnswers(dataEntity.getQuestion().getAnswers());
        if (dataEntity.getQuestion().getAnswers().size() == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.et_comment)
    void rlCommentClick() {
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        if (etComment.isFocused()) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
        }
    }

    @OnClick(R.id.btn_commit_comment)
    void commitComment() {
        // The button is disabled first so a second tap cannot send the same answer while this
        // runs. The login branch re-enables it at once because no request is made.
        btnCommitComment.setEnabled(false);
        // An empty ownerId means nobody is logged in, so LoginActivity opens instead of saving.
        // Otherwise ownerId must hold a decimal integer, because Integer.valueOf parses it for
        // saveAnswer together with the typed text and questionId.
        if (TextUtils.isEmpty(ownerId)) {
            btnCommitComment.setEnabled(true);
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            ((AndroidApplication) getApplication())
                    .getDataComponent().forumApi()
                    .saveAnswer(etComment.getText().toString(), questionId, Integer.valueOf(ownerId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PostDetailCommentSubscriber(this));
        }
    }

    @OnClick({R.id.iv_comment_praise, R.id.iv_praise})
    void postPraise() {
        // Without a login the user goes to LoginActivity. Otherwise a vote with value 1 is sent
        // for postId, the intent's id, not questionId.
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            ((AndroidApplication) getApplication())
                    .getDataComponent().forumApi()
                    .voteQuestion(Integer.valueOf(ownerId), postId, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PostPraiseSubscriber(this));
        }
    }

    /**
     * Shows the agree count returned by the server and switches the icon and text to the praised
     * style. Nothing in this class switches them back.
     */
    void showPraise(PostPraiseVO.DataEntity data) {
        ivPraise.setImageResource(R.drawable.img_praise_red);
        tvPraise.setText(String.valueOf(data.getAgreeCount()));
        tvPraise.setTextColor(getResources().getColor(R.color.col12));
    }

    /**
     * A newly saved answer arrives in the comment response type, so it is converted to the detail
     * list's type before the adapter adds it.
     */
    void addAnswer(PostDetailCommentVO.DataEntity.AnswerEntity answer) {
        adapter.addAnswer(toAnswerEntity(answer));
    }

    private PostDetailVO.DataEntity.QuestionEntity.AnswersEntity toAnswerEntity(PostDetailCommentVO.DataEntity.AnswerEntity entity) {
        PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answersEntity = new PostDetailVO.DataEntity.QuestionEntity.AnswersEntity();
        answersEntity.setId(entity.getId());
        answersEntity.setOwnerId(entity.getOwnerId());
        answersEntity.setOwnerName(entity.getOwnerName());
        answersEntity.setOwnerHeadImage(entity.getOwnerHeadImage());
        answersEntity.setOwnerCarId(entity.getOwnerCarId());
        answersEntity.setOwnerCarName(entity.getOwnerCarName());
        answersEntity.setTotalComment(entity.getTotalComment());
        answersEntity.setCreateDate(entity.getCreateDate());
        answersEntity.setContent(entity.getContent());
        answersEntity.setAgreeCount(entity.getAgreeCount());
        answersEntity.setCommentCount(entity.getCommentCount());
        // A freshly saved answer has no comments yet, so comments are left null instead of being
        // copied.
        answersEntity.setComments(null);
        return answersEntity;
    }

    /**
     * Requests one page of answers for postId, with the page number sent as a string. The argument
     * only chooses what is fetched; how showAnswers merges the result depends on the page field.
     */
    void loadAnswerPage(int page) {
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .listAnswers(postId, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AnswerPageSubscriber(this));
    }

    /**
     * Converts each answer in a page, with its comments, into the detail list's types so one
     * adapter serves both the first load and later pages.
     */
    void showAnswers(AnswerPageVO.DataEntity data) {
        List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> pageAnswers = new ArrayList<>();
        PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answersEntity;
        PostDetailVO.DataEntity.QuestionEntity.AnswersEntity.CommentsEntity comment;
        for (AnswerPageVO.DataEntity.AnswersEntity entity : data.getAnswers()) {
            // A new list for each answer keeps one answer's comments out of the next answer.
            List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity.CommentsEntity> comments = new ArrayList<>();
            answersEntity = new PostDetailVO.DataEntity.QuestionEntity.AnswersEntity();
            answersEntity.setOwnerId(entity.getOwnerId());
            answersEntity.setOwnerName(entity.getOwnerName());
            answersEntity.setOwnerHeadImage(entity.getOwnerHeadImage());
            answersEntity.setOwnerCarId(entity.getOwnerCarId());
            answersEntity.setOwnerCarName(entity.getOwnerCarName());
            answersEntity.setTotalComment(entity.getTotalComment());
            answersEntity.setId(entity.getId());
            answersEntity.setCreateDate(entity.getCreateDate());
            answersEntity.setContent(entity.getContent());
            answersEntity.setAgreeCount(entity.getAgreeCount());
            answersEntity.setCommentCount(entity.getCommentCount());
            for (AnswerPageVO.DataEntity.AnswersEntity.CommentsEntity commentsEntity : entity.getComments()) {
                comment = new PostDetailVO.DataEntity.QuestionEntity.AnswersEntity.CommentsEntity();
                comment.setOwnerId(commentsEntity.getOwnerId());
                comment.setOwnerName(commentsEntity.getOwnerName());
                comment.setOwnerHeadImage(commentsEntity.getOwnerHeadImage());
                comment.setOwnerCarName(commentsEntity.getOwnerCarName());
                comment.setId(commentsEntity.getId());
                comment.setCreateDate(commentsEntity.getCreateDate());
                comment.setContent(commentsEntity.getContent());
                comments.add(comment);
            }
            answersEntity.setComments(comments);
            pageAnswers.add(answersEntity);
        }
        // When page is 1 the new answers replace what is shown. When it is 2 or more they are
        // appended below the existing answers.
        if (page == 1) {
            adapter.replaceAnswers(pageAnswers);
        } else {
            adapter.appendAnswers(pageAnswers);
        }
    }

    /**
     * Keeps the send button's look in step with the comment box. It uses the comment background
     * while the box is empty and the release background once any character is typed. Only
     * afterTextChanged does any work.
     */
    private class CommentTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            if (TextUtils.isEmpty(content)) {
                btnCommitComment.setBackgroundResource(R.drawable.btn_post_comment);
            } else {
                btnCommitComment.setBackgroundResource(R.drawable.btn_release_dynamic);
            }
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent pair) {
        // The event's label carries the owner id and its value the login name, so commenting and
        // praising work without reopening the screen.
        ownerId = pair.label;
        loginName = pair.value;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Clearing ownerId makes the next comment or praise tap open LoginActivity. loginName
        // keeps its old value.
        ownerId = "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the instance registered in initViews, so events stop reaching this destroyed
        // activity.
        InstanceHolder.getInstance().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
        }
        return false;
    }
}
