/*
 * Shows owners' reviews of a technician, one row per Comment with the owner's name, review time,
 * technical score on a RatingBar and the review text. A holder in each row's tag caches the four
 * views, so a bind only sets values.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Comment;

/**
 * 技师详情页下方的车主评价列表：每行显示车主、评价时间、技术评分和评价内容。
 * 适配器直接持有传入的列表。
 */
public class TechnicianInfoAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Not null-checked: getCount reads its size, so a non-null list is required.
     */
    private final List<Comment> comments;

    public TechnicianInfoAdapter(Context context, List<Comment> comments) {
        this.inflater = LayoutInflater.from(context);
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Comment getItem(int position) {
        // Returns the typed Comment, so getView needs no cast.
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates without attaching, then looks up the four views once for this row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_technician_comment, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rating_bar);
            holder.contentView = (TextView) convertView.findViewById(R.id.content_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Comment comment = getItem(position);
        holder.nameView.setText(comment.getOwnerName());
        holder.timeView.setText(comment.getReviewTime());
        // The score goes straight to setRating, so it shows on the bar's own star scale with no
        // conversion here.
        holder.ratingBar.setRating(comment.getTechReviewScore());
        holder.contentView.setText(comment.getContent());
        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        TextView timeView;
        RatingBar ratingBar;
        TextView contentView;
    }
}
