/*
 * Lists the comments under one answer on the comment detail screen, one row each with avatar,
 * name, car model, date and text. The comment list is never null after construction. It changes
 * only through replaceComments, appendComments and addComment, and each of these notifies the
 * view. Rows reuse a ViewHolder whose fields ButterKnife fills from the @Bind ids when the holder
 * is created.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.SecondCommentsPageVO;

/**
 * 评论详情页里一个回答下的评论列表
 */
public class SecondCommentAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * When a list is passed in, that list object is kept, so the methods below change the caller's
     * list.
     */
    private List<SecondCommentsPageVO.DataEntity.CommentsEntity> comments;

    public SecondCommentAdapter(Context context, List<SecondCommentsPageVO.DataEntity.CommentsEntity> comments) {
        this.inflater = LayoutInflater.from(context);
        if (comments == null) {
            this.comments = new ArrayList<>();
        } else {
            this.comments = comments;
        }
    }

    /**
     * Clears, then copies in the new comments. The argument must be non-null, and afterwards the
     * rows match it exactly.
     */
    public void replaceComments(List<SecondCommentsPageVO.DataEntity.CommentsEntity> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Adds a further page of comments after the current ones.
     */
    public void appendComments(List<SecondCommentsPageVO.DataEntity.CommentsEntity> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * 刚发表的评论排在最后
     */
    public void addComment(SecondCommentsPageVO.DataEntity.CommentsEntity comment) {
        this.comments.add(comment);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made only for a newly inflated row and is read back from the tag when the
        // row is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_item_second_comment, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SecondCommentsPageVO.DataEntity.CommentsEntity comment = comments.get(position);
        ImageLoader.getInstance().displayImage(comment.getOwnerHeadImage(), holder.ivAvatar, AppConstants.ImageOptions.headerImageOptions);
        holder.tvName.setText(comment.getOwnerName());
        String carName = comment.getOwnerCarName();
        // Only the part before the first space is shown, and a null or empty name is passed
        // through without splitting. For example, "X Y Z" shows "X".
        holder.tvVehicleModel.setText(TextUtils.isEmpty(carName) ? carName : carName.split(" ")[0]);
        holder.tvDate.setText(comment.getCreateDate());
        holder.tvContent.setText(comment.getContent());
        return view;
    }

    /**
     * ButterKnife.bind sets each field from the id on its annotation.
     */
    static class ViewHolder {
        @Bind(R.id.iv_comment_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_comment_name)
        TextView tvName;
        @Bind(R.id.tv_comment_vehicle)
        TextView tvVehicleModel;
        @Bind(R.id.tv_comment_date)
        TextView tvDate;
        @Bind(R.id.tv_comment_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
