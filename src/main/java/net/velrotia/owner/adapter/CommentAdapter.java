/*
 * Renders each Comment as a row with owner name, time, text, two ratings, an avatar and a strip of
 * thumbnails. getView binds the fixed fields through a holder cached in the row tag. It then
 * rebuilds the thumbnail strip from the comment's image URLs, tagging each thumbnail with its
 * index and attaching an ImageClickListener that opens all of that comment's images. addComments
 * appends to the list given to the constructor and refreshes.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.Comment;

public class CommentAdapter extends BaseAdapter {

    private List<Comment> comments;
    private LayoutInflater inflater;
    /**
     * The two option sets differ only in their placeholder: content images use a default picture
     * and avatars use a header icon. Each placeholder shows while loading, for an empty URI and on
     * failure.
     */
    private com.nostra13.universalimageloader.core.DisplayImageOptions contentOptions, avatarOptions;
    /**
     * Package-visible so ImageClickListener can start the image screen with it.
     */
    Context context;

    public CommentAdapter(Context context, List<Comment> comments) {
        this.context = context;
        this.comments = comments;

        inflater = LayoutInflater.from(context);

        contentOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_default_1)
                .showImageForEmptyUri(R.drawable.img_default_1)
                .showImageOnFail(R.drawable.img_default_1)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        avatarOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_header_icon)
                .showImageForEmptyUri(R.drawable.img_header_icon)
                .showImageOnFail(R.drawable.img_header_icon)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Comment getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder = null;
        if (convertView == null) {
            holder = new CommentViewHolder();
            convertView = inflater.inflate(R.layout.layout_comment, parent, false);
            holder.shopsName = (TextView) convertView.findViewById(R.id.shopsNameTV);
            holder.avatar = (ImageView) convertView.findViewById(R.id.headerIconImg);
            holder.time = (TextView) convertView.findViewById(R.id.timeText);
            holder.content = (TextView) convertView.findViewById(R.id.commentContentText);
            holder.skillRating = (RatingBar) convertView.findViewById(R.id.skillRatingBar);
            holder.serviceRating = (RatingBar) convertView.findViewById(R.id.serviceRatingBar);
            holder.imageGroup = (LinearLayout) convertView.findViewById(R.id.imgGroupLayout);

            convertView.setTag(holder);
        }
        else {
            holder = (CommentViewHolder) convertView.getTag();
        }


        final Comment comment = getItem(position);
        holder.shopsName.setText(comment.getOwnerName());
        holder.content.setText(comment.getContent());
        holder.time.setText(comment.getReviewTime());
        holder.skillRating.setRating(comment.getTechReviewScore());
        holder.serviceRating.setRating(comment.getServiceReviewScore());
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(comment.getAvatar(), holder.avatar, avatarOptions);

        // The strip is emptied first because a recycled row still holds the thumbnails of the
        // comment it showed before; without this, images from different comments would pile up in
        // one row.
        holder.imageGroup.removeAllViews();
        final List<String> imageUrls = comment.getImageUrls();
        // A null or empty URL list leaves the strip empty.
        if (imageUrls != null && !imageUrls.isEmpty()) {


            int size = imageUrls.size();

            for (int i = 0; i < size; i++) {
                String imageUrl = imageUrls.get(i);

                View imageLayout = inflater.inflate(R.layout.layout_img, null);
                ImageView image = (ImageView) imageLayout.findViewById(R.id.image);
                // ImageClickListener reads this index to know which image to open first; the third
                // thumbnail, for example, carries 2.
                image.setTag(i);
                // Each thumbnail gets its own listener, but they all share this comment's URL
                // list, so the viewer receives every image of the comment.
                image.setOnClickListener(new ImageClickListener(this, imageUrls));
                com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageUrl, image, contentOptions);

                holder.imageGroup.addView(imageLayout);
            }

        }

        return convertView;
    }

    /**
     * The adapter holds the caller's list rather than a copy, so that list grows as well.
     */
    public void addComments(List<Comment> comments) {
        this.comments.addAll(comments);

        notifyDataSetChanged();
    }

    class CommentViewHolder {
        TextView shopsName;
        ImageView avatar;
        TextView time;
        TextView content;
        RatingBar skillRating;
        RatingBar serviceRating;
        LinearLayout imageGroup;
    }

}
