/*
 * Shows one forum answer with its comment thread and handles the user's actions on it. onCreate
 * binds views, reads extras and the stored owner id, sets up the list and listeners, then requests
 * the answer detail. Each network call runs on the io scheduler and delivers on the main thread to
 * a subscriber object holding this activity, which calls back into the show, append and load
 * methods. pageIndex is shared paging state (1 replaces the list, higher pages append), and
 * ownerId gates every write and is updated by login and logout events on the bus.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.adapter.SecondCommentAdapter;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.CommentDetailVO;
import net.velrotia.owner.data.vo.CommentSecondVO;
import net.velrotia.owner.data.vo.SecondCommentsPageVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;
import net.velrotia.owner.widgets.BottomScrollView;
import net.velrotia.owner.widgets.CommonListView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论详情：一个回答及其下的评论。可以赞、踩这个回答，在底部输入框直接评论，
 * 或进入回复页评论；滑到底部加载下一页评论，在顶部下拉重新加载。
 * <p/>
 * Intent 参数：comment_id（回答 id）、comment_detail_hint（回答者名字，用作输入提示）、
 * floor_num（从 0 开始的楼层位置）、show_input（为 true 时打开后直接弹出键盘）。
 */
public class CommentDetailActivity extends BaseActivity {
    static final Logger LOGGER = LoggerFactory.getLogger(CommentDetailActivity.class.getSimpleName());

    /**
     * 打开回复页（SecondCommentActivity）的请求码
     */
    static final int REQUEST_SECOND_COMMENT = 1008;

    /**
     * The bound fields are filled by the generated binder during ButterKnife.bind in onCreate and
     * cleared again by its unbind.
     */
    @Bind(R.id.backBtn)
    Button backBtn;
    @Bind(R.id.titleTV)
    TextView titleTV;
    @Bind(R.id.sv)
    BottomScrollView sv;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_answer_name)
    TextView tvName;
    @Bind(R.id.tv_vehicle_model)
    TextView tvVehicleModel;
    @Bind(R.id.tv_answer_date)
    TextView tvDate;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_praise)
    TextView tvPraise;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.ib_praise_up)
    ImageButton ibPraiseUp;
    @Bind(R.id.ib_praise_down)
    ImageButton ibPraiseDown;
    @Bind(R.id.ib_comment_all)
    ImageButton ibCommentAll;
    @Bind(R.id.tv_go_comment)
    TextView tvGoComment;
    @Bind(R.id.lv_comments)
    CommonListView lvComments;
    @Bind(R.id.rl_comment)
    RelativeLayout rlComment;
    @Bind(R.id.et_comment)
    EditText etComment;
    @Bind(R.id.btn_commit_comment)
    Button btnCommitComment;
    @Bind(R.id.loadingLayout)
    RelativeLayout loadingLayout;

    /**
     * Created in initViews with no initial list and filled later through replaceComments,
     * appendComments and addComment.
     */
    SecondCommentAdapter adapter;
    /**
     * 回答 id，没有传时为 0
     */
    int commentId;
    /**
     * 最近一次请求的评论页码；为 1 时整页替换，其余追加
     */
    int pageIndex = 1;
    /**
     * The answerer's name from the intent; it fills the input hint and is passed to the reply
     * screen as its title.
     */
    private String hint;
    /**
     * Zero-based: the title shows floorNum + 1, so floor_num 0 is shown as floor 1.
     */
    private int floorNum;
    private boolean showInput;
    /**
     * Empty means logged out; read from preferences at start and kept current by login and logout
     * events. Write actions turn it into an int with Integer.valueOf, so it must hold a number
     * when it is not empty.
     */
    private String ownerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        // Binding must come first, because initViews and every later step use the bound fields.
        ButterKnife.bind(this);
        // Extras are read before initViews, which uses floorNum, hint and showInput, and before
        // the request, which uses commentId.
        readIntentExtras();
        initViews();
        loadCommentDetail(commentId);
    }

    private void readIntentExtras() {
        commentId = getIntent().getIntExtra(AppConstants.CommentKeys.commentIdKey, 0);
        hint = getIntent().getStringExtra(AppConstants.CommentKeys.commentDetailHintKey);
        floorNum = getIntent().getIntExtra(AppConstants.CommentKeys.floorNumKey, 0);
        showInput = getIntent().getBooleanExtra(AppConstants.CommentKeys.showInputKey, false);
        // Read from preferences, not the intent; an empty default means the user is treated as
        // logged out.
        ownerId = PreferenceHelper.getString(getApplicationContext(), "ownerId", "");
    }

    private void initViews() {
        // The floor string takes the number as a format argument, so floor_num 2 gives the text
        // for floor 3.
        titleTV.setText(getString(R.string.floor, floorNum + 1));
        backBtn.setOnClickListener(new CommentDetailBackClickListener(this));
        // With no hint the layout's own hint text stays.
        if (!TextUtils.isEmpty(hint)) {
            etComment.setHint(getString(R.string.reply_hint, hint));
        }
        // The adapter starts with no list; content arrives only when a response is shown.
        adapter = new SecondCommentAdapter(this, null);
        lvComments.setAdapter(adapter);
        // 登录、退出事件更新 ownerId；与 onDestroy 里的 unregister 成对
        InstanceHolder.getInstance().register(this);
        loadingLayout.setVisibility(View.VISIBLE);
        // Starts the scroll view at the top before any content is loaded.
        sv.smoothScrollTo(0, 0);
        // Scroll-to-bottom and touch events go to helper listeners that hold this activity.
        sv.setOnScrollToBottomLintener(new CommentDetailScrollListener(this));
        sv.setOnTouchListener(new CommentDetailTouchListener(this));
        // With show_input true, the input row's handler runs at once, focusing the field and
        // raising the keyboard when the screen opens.
        if (showInput) {
            rlCommentClick();
        }
    }

    /**
     * 加载回答详情，附带回答下的第一批评论
     */
    void loadCommentDetail(int id) {
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .getAnswerDetail(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentDetailSubscriber(this));
    }

    /**
     * 加载回答下的一页评论
     */
    void loadSecondComments(int page) {
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .listComments(commentId, String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondCommentsSubscriber(this));
    }

    /**
     * 显示回答，评论列表换成回答附带的评论（没有时清空）
     */
    void showCommentDetail(CommentDetailVO.DataEntity data) {
        // A response with no answer returns here, leaving the views and the comment list
        // unchanged.
        CommentDetailVO.DataEntity.AnswerEntity answer = data.getAnswer();
        if (answer == null) {
            return;
        }
        ImageLoader.getInstance().displayImage(answer.getOwnerHeadImage(), ivAvatar, AppConstants.ImageOptions.headerImageOptions);
        tvName.setText(answer.getOwnerName());
        String carName = answer.getOwnerCarName();
        // Only the first space-separated word of the car name is shown: "A B C" gives "A". An
        // empty or null name is passed through as is.
        tvVehicleModel.setText(TextUtils.isEmpty(carName) ? carName : carName.split(" ")[0]);
        tvDate.setText(answer.getCreateDate());
        tvContent.setText(answer.getContent());
        // Counts are turned into strings first, because setText with an int would treat the number
        // as a resource id.
        tvPraise.setText(String.valueOf(answer.getAgreeCount()));
        tvComment.setText(String.valueOf(answer.getTotalComment()));

        // The answer's embedded comments are a different entity type, so toComment copies each one
        // into the page entity type the adapter holds.
        List<SecondCommentsPageVO.DataEntity.CommentsEntity> comments = new ArrayList<>();
        if (answer.getComments() != null) {
            for (CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity entity : answer.getComments()) {
                comments.add(toComment(entity.getId(), entity.getOwnerId(), entity.getOwnerName(),
                        entity.getOwnerHeadImage(), entity.getOwnerCarId(), entity.getOwnerCarName(),
                        entity.getCreateDate(), entity.getContent()));
            }
        }
        // The list is replaced even when the answer has no comments, which clears any earlier
        // rows.
        adapter.replaceComments(comments);
    }

    /**
     * 显示一页评论：第 1 页替换列表，之后的页追加；没有评论时列表不变
     */
    void showCommentDetail(SecondCommentsPageVO.DataEntity data) {
        // Null data or a null comment list returns early and leaves the count and the list as they
        // were.
        if (data == null || data.getComments() == null) {
            return;
        }
        // The total comes from the server on each page, so it replaces any local count raised by
        // appendSecondComment.
        tvComment.setText(String.valueOf(data.getTotalComment()));
        // After setIbCommentAll or a successful reply, pageIndex is 1 and the list is replaced;
        // with pageIndex 3 the page is added below the earlier pages.
        if (pageIndex == 1) {
            adapter.replaceComments(data.getComments());
        } else {
            adapter.appendComments(data.getComments());
        }
    }

    /**
     * 把刚发表的评论加到列表末尾，评论数加一
     */
    void appendSecondComment(CommentSecondVO.DataEntity.CommentEntity entity) {
        if (entity == null) {
            return;
        }
        // The count is parsed back from the text view, so "12" becomes "13"; the view must already
        // hold a plain integer, as set by showCommentDetail.
        tvComment.setText(String.valueOf(Integer.parseInt(tvComment.getText().toString()) + 1));
        adapter.addComment(toComment(entity.getId(), entity.getOwnerId(), entity.getOwnerName(),
                entity.getOwnerHeadImage(), entity.getOwnerCarId(), entity.getOwnerCarName(),
                entity.getCreateDate(), entity.getContent()));
    }

    /**
     * Copies the eight fields the adapter shows into a new page comment entity; fields not passed
     * stay at their defaults.
     */
    private SecondCommentsPageVO.DataEntity.CommentsEntity toComment(int id, int ownerId, String ownerName,
                                                                    String ownerHeadImage, int ownerCarId,
                                                                    String ownerCarName, String createDate,
                                                                    String content) {
        SecondCommentsPageVO.DataEntity.CommentsEntity comment = new SecondCommentsPageVO.DataEntity.CommentsEntity();
        comment.setId(id);
        comment.setOwnerId(ownerId);
        comment.setOwnerName(ownerName);
        comment.setOwnerHeadImage(ownerHeadImage);
        comment.setOwnerCarId(ownerCarId);
        comment.setOwnerCarName(ownerCarName);
        comment.setCreateDate(createDate);
        comment.setContent(content);
        return comment;
    }

    /**
     * 点输入行：输入框取得焦点并弹出键盘
     */
    @OnClick(R.id.rl_comment)
    void rlCommentClick() {
        // Focus must be enabled before requestFocus, which otherwise has no effect; the keyboard
        // is requested only if focus was actually taken.
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        if (etComment.isFocused()) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // SHOW_FORCED asks the input method to open even though the user did not tap the
            // field.
            manager.showSoftInput(etComment, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 发表评论；未登录时去登录。请求期间提交按钮不可点，请求结束后由 CommentSecondSubscriber 恢复
     */
    @OnClick(R.id.btn_commit_comment)
    void commitComment() {
        // Without a logged-in owner the login screen opens and nothing is sent.
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        String content = etComment.getText().toString();
        // TextUtils.isEmpty checks only for zero length, so input made only of spaces is still
        // sent.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.comment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The button is turned off before subscribing, so a second tap cannot send the same
        // comment twice while the first request runs.
        btnCommitComment.setEnabled(false);
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .saveComment(content, commentId, Integer.valueOf(ownerId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentSecondSubscriber(this));
    }

    /**
     * 赞这个回答（投 +1）
     */
    @OnClick(R.id.ib_praise_up)
    void setIbPraiseUp() {
        // Same login gate as commenting: without an owner id no vote is sent.
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .voteAnswer(commentId, Integer.valueOf(ownerId), AppConstants.SignValues.positive)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondCommentPraiseSubscriber(this));
    }

    /**
     * 踩这个回答（投 -1）
     */
    @OnClick(R.id.ib_praise_down)
    void setIbPraiseDown() {
        // The vote call is the same as for praise with the negative sign, but a different
        // subscriber type handles the response.
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        ((AndroidApplication) getApplication())
                .getDataComponent().forumApi()
                .voteAnswer(commentId, Integer.valueOf(ownerId), AppConstants.SignValues.negative)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecondCommentPraiseAltSubscriber(this));
    }

    /**
     * 全部评论：从第 1 页重新加载评论列表
     */
    @OnClick(R.id.ib_comment_all)
    void setIbCommentAll() {
        // Resetting to 1 makes the response replace the list instead of adding to it.
        pageIndex = 1;
        loadSecondComments(pageIndex);
    }

    /**
     * 进入回复页；回复成功返回后重新加载评论
     */
    @OnClick(R.id.tv_go_comment)
    void go2Comment() {
        if (TextUtils.isEmpty(ownerId)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The reply screen gets the answerer's name as its title and the answer id to reply to.
        Intent intent = new Intent(this, SecondCommentActivity.class);
        intent.putExtra(AppConstants.CommentKeys.secondCommentTitleKey, hint);
        intent.putExtra(AppConstants.CommentKeys.answerIdKey, commentId);
        startActivityForResult(intent, REQUEST_SECOND_COMMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the reply screen reloads page 1; a cancel leaves the list
        // as it is.
        if (requestCode == REQUEST_SECOND_COMMENT && resultCode == RESULT_OK) {
            pageIndex = 1;
            loadSecondComments(pageIndex);
        }
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent pair) {
        // The event's label is taken as the new owner id, which unlocks the write actions without
        // restarting the screen.
        ownerId = pair.label;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Clearing the id sends later write actions to the login screen.
        ownerId = "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so that events stop arriving once the screen
        // is destroyed.
        InstanceHolder.getInstance().unregister(this);
    }
}
