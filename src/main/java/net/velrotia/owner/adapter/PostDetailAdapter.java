/*
 * Backs the answer list of a post detail screen: each row shows one answer's author, car model,
 * floor, date, text and counts, and lists the answer's own comments below it. The more button and
 * the like, dislike and reply buttons get click-listener objects that receive this adapter and the
 * row's holder. The answer list is held in one field and changes only through replace, append or
 * add, each followed by notifyDataSetChanged so the list view binds its rows again. Rows are
 * reused through a ButterKnife-bound ViewHolder kept in the view's tag, so every bind must reset
 * what a previous answer left behind, such as the comment lines and an open action panel.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.PostDetailVO;
import net.velrotia.owner.media.PreferenceHelper;

/**
 * 帖子详情的回答列表。每行显示回答者、楼层、内容和回答下的评论；
 * 点右侧按钮展开赞、踩、评论面板。
 */
public class PostDetailAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * 创建时读取的车主 id，空串表示未登录，点赞、踩时先去登录
     */
    String ownerId;
    /**
     * Never null after construction. When a list is passed in, the caller's own list object is
     * kept, so replace and append change that list too.
     */
    private List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers;

    public PostDetailAdapter(Context context, List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.ownerId = PreferenceHelper.getString(context.getApplicationContext(), "ownerId", "");
        if (answers == null) {
            this.answers = new ArrayList<>();
        } else {
            this.answers = answers;
        }
    }

    /**
     * 帖子详情自带的回答，替换当前列表
     */
    public void setAnswers(List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers) {
        replaceAnswers(answers);
    }

    /**
     * Clears first and then copies in the new items, so afterwards the rows match the passed list
     * exactly. The argument must be non-null, because addAll reads it.
     */
    public void replaceAnswers(List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers) {
        this.answers.clear();
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    /**
     * New answers go after the existing ones, so the floor numbers of earlier rows stay the same.
     */
    public void appendAnswers(List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity> answers) {
        this.answers.addAll(answers);
        notifyDataSetChanged();
    }

    /**
     * 刚发表的回答排在最后一楼
     */
    public void addAnswer(PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer) {
        this.answers.add(answer);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever replaceAnswers changes the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A null view means there is no row to reuse. The holder is then built once and stored in
        // the tag, so later binds skip the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_item_post_answer, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer = answers.get(position);
        ImageLoader.getInstance().displayImage(answer.getOwnerHeadImage(), holder.ivAvatar, AppConstants.ImageOptions.headerImageOptions);
        holder.tvName.setText(answer.getOwnerName());
        // 车型只显示第一个空格前的部分，与帖子详情头部一致
        String carName = answer.getOwnerCarName();
        // A null or empty name is passed through without calling split. For example, "A B" shows
        // as "A".
        holder.tvVehicleModel.setText(TextUtils.isEmpty(carName) ? carName : carName.split(" ")[0]);
        // 楼层从 1 开始；打开评论详情时传的是从 0 开始的位置
        holder.tvFloor.setText(context.getString(R.string.floor, position + 1));
        holder.tvDate.setText(answer.getCreateDate());
        holder.tvContent.setText(answer.getContent());
        holder.tvPraise.setText(String.valueOf(answer.getAgreeCount()));
        holder.tvComment.setText(String.valueOf(answer.getCommentCount()));
        // Runs on every bind because the comment container of a reused row still holds the
        // previous answer's lines.
        showComments(holder, answer);

        // 复用的行先收起面板
        holder.llPraiseAndComment.setVisibility(View.GONE);
        // New listeners are made on every bind so each one refers to this row's answer and
        // position, not to whatever the reused row showed before. The reply listener also gets the
        // answer id.
        holder.ivMore.setOnClickListener(new PostDetailToggleClickListener(this, holder));
        holder.tvLike.setOnClickListener(new AnswerLikeClickListener(this, holder, answer));
        holder.tvDislike.setOnClickListener(new AnswerDislikeClickListener(this, holder, answer));
        holder.tvReply.setOnClickListener(new CommentDetailClickListener(this, holder, answer.getId(), answer, position));
        return view;
    }

    /**
     * 回答下的评论逐条列出，"车主：内容"；没有评论时隐藏评论区
     */
    private void showComments(ViewHolder holder, PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer) {
        // Clearing first is required, because the container belongs to a reused row and would
        // otherwise keep lines from an earlier answer.
        holder.llComments.removeAllViews();
        List<PostDetailVO.DataEntity.QuestionEntity.AnswersEntity.CommentsEntity> comments = answer.getComments();
        if (comments == null || comments.isEmpty()) {
            holder.llComments.setVisibility(View.GONE);
            return;
        }
        holder.llComments.setVisibility(View.VISIBLE);
        for (PostDetailVO.DataEntity.QuestionEntity.AnswersEntity.CommentsEntity comment : comments) {
            // Each line is inflated with the container as parent but not attached, so it takes
            // LinearLayout layout params. It is then added explicitly.
            TextView line = (TextView) inflater.inflate(R.layout.layout_item_answer_comment_line, holder.llComments, false);
            line.setText(context.getString(R.string.comment_line, comment.getOwnerName(), comment.getContent()));
            holder.llComments.addView(line);
        }
        // 评论总数多于列出的条数时，提示还有更多
        if (answer.getTotalComment() > comments.size()) {
            TextView more = (TextView) inflater.inflate(R.layout.layout_item_answer_comment_line, holder.llComments, false);
            more.setText(context.getString(R.string.comment_more, answer.getTotalComment()));
            holder.llComments.addView(more);
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_answer_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_answer_name)
        TextView tvName;
        @Bind(R.id.tv_answer_vehicle)
        TextView tvVehicleModel;
        @Bind(R.id.tv_answer_floor)
        TextView tvFloor;
        @Bind(R.id.tv_answer_date)
        TextView tvDate;
        @Bind(R.id.tv_answer_content)
        TextView tvContent;
        @Bind(R.id.tv_answer_praise)
        TextView tvPraise;
        @Bind(R.id.tv_answer_comment)
        TextView tvComment;
        @Bind(R.id.iv_answer_more)
        ImageView ivMore;
        @Bind(R.id.ll_praise_and_comment)
        LinearLayout llPraiseAndComment;
        @Bind(R.id.tv_answer_like)
        TextView tvLike;
        @Bind(R.id.tv_answer_dislike)
        TextView tvDislike;
        @Bind(R.id.tv_answer_reply)
        TextView tvReply;
        @Bind(R.id.ll_answer_comments)
        LinearLayout llComments;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
