/*
 * Shows a list of comments in a list view, one row per comment with the author's name, the text
 * and the creation date. The adapter owns a mutable list. setComments, replaceComments, addComment
 * and appendComments change that list in place, and each then calls notifyDataSetChanged so the
 * view redraws. Rows are recycled through a ViewHolder stored in the row view's tag.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.data.vo.CommentDetailVO;

public class CommentDetailAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private Context context;
    private List<CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity> comments;

    public CommentDetailAdapter(Context context, List<CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity> comments) {
        this.context = context;
        // A null list becomes a fresh empty one, so getCount and every mutator can use the field
        // without null checks. A non-null list is kept as given and is changed in place by the
        // mutators below.
        if (comments == null) {
            this.comments = new ArrayList<>();
        } else {
            this.comments = comments;
        }
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears the held list and copies data into it, so the adapter keeps the same list object;
     * data must not be null.
     */
    public void setComments(List<CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity> data) {
        comments.clear();
        comments.addAll(data);
        notifyDataSetChanged();
    }

    public void addComment(CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity newData) {
        comments.add(newData);
        notifyDataSetChanged();
    }
    /**
     * 刷新数据
     */
    public void replaceComments(List<CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity> result) {
        this.comments.clear();
        this.comments.addAll(result);
        notifyDataSetChanged();
    }

    public void appendComments(List<CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity> data){
        this.comments.addAll(data);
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGrop) {

        ViewHolder holder = null;
        if (view == null) {
            // The row is inflated without a parent, so layout attributes on the root of the row
            // layout are not applied.
            view = inflater.inflate(R.layout.layout_item_common_detail, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommentDetailVO.DataEntity.AnswerEntity.CommentsEntity item = comments.get(position);
        holder.tvNickname.setText(item.getOwnerName());
        // A " : " separator is prefixed to the comment text, so a comment "hi" is shown as " :
        // hi".
        holder.tvComment.setText(" : " + item.getContent());
        holder.tvCreateTime.setText(item.getCreateDate());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_nickname)
        TextView tvNickname;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
