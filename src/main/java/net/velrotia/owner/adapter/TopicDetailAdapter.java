/*
 * Lists the questions of a topic. Each row shows the author's avatar and name, the first word of
 * the car name, the date, the content, the praise and comment counts, an image grid and a grid of
 * topic tags. Questions sit in one list, possibly the caller's, which addQuestions, setQuestions
 * and clearQuestions change before calling notifyDataSetChanged. getView builds a child adapter
 * per row for images and for tags, and the source given to the second constructor decides whether
 * the divider is hidden.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.TopicDetailVO;
import net.velrotia.owner.widgets.CommonGridView;

/**
 * 【话题详情】
 */
public class TopicDetailAdapter extends BaseAdapter {

    /**
     * Held by reference from the constructor, or a new empty list when null was passed.
     */
    private List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> questions;
    /**
     * topics and images are not per-row state: each getView overwrites them with the row being
     * bound, so they hold only the last bound row's values.
     */
    private List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity.TopicsEntity> topics;
    private List<String> images;  //图片
    LayoutInflater inflater;
    Context context;

    /**
     * 【来源页面标识，为 topic_detail 时隐藏分隔线】
     */
    private String source;

    /**
     * source stays null here, so this adapter never hides the divider.
     */
    public TopicDetailAdapter(Context context, List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> list) {
        this.context = context;
        if (list == null) {
            this.questions = new ArrayList<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity>();
        } else {
            this.questions = list;
        }
        inflater = LayoutInflater.from(context);
    }

    public TopicDetailAdapter(Context context, List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> list, String source) {
        this.context = context;
        if (list == null) {
            this.questions = new ArrayList<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity>();
        } else {
            this.questions = list;
        }
        this.source = source;
        inflater = LayoutInflater.from(context);
    }

    public void addQuestions(List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> list) {
        questions.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills the same list object instead of replacing it, so a caller holding that
     * list sees the new contents too. Passing this adapter's own list leaves it empty, since the
     * list is cleared before the copy.
     */
    public void setQuestions(List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity> list) {
        questions.clear();
        questions.addAll(list);
        notifyDataSetChanged();
    }

    public void clearQuestions() {
        questions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_dynamic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity dynamic = questions.get(position);
        // The avatar loads through the shared image loader with the header options and no
        // listener. The call returns at once and the view is filled when the image is ready.
        ImageLoader.getInstance().displayImage(dynamic.getOwnerHeadImage(), holder.ivAvatar, AppConstants.ImageOptions.headerImageOptions, null);
        holder.tvNickname.setText(dynamic.getOwnerName());

        // An empty or null car name is shown as it is. Otherwise only the text before the first
        // space is kept, so "X Y Z" shows "X".
        if (TextUtils.isEmpty(dynamic.getOwnerCarName())) {
            holder.tvVehicleModel.setText(dynamic.getOwnerCarName());
        } else {
            String vehicleModel = dynamic.getOwnerCarName().split(" ")[0];
            holder.tvVehicleModel.setText(vehicleModel);
        }

        holder.tvReleaseTime.setText(dynamic.getCreateDate());
        holder.tvContent.setText(dynamic.getContent());
        holder.tvPraise.setText(String.valueOf(dynamic.getAgreeCount()));
        holder.tvComment.setText(String.valueOf(dynamic.getCommentCount()));
        images = dynamic.getImages();
        if (images != null && images.size() > 0) {  //显示图片列表
            // A new image adapter is made on each bind; the grid's adapter is cleared when the
            // question has no images.
            ForumDynamicImagesAdapter forumDynamicImagesAdapter = new ForumDynamicImagesAdapter(context, images);
            holder.gvContentImg.setAdapter(forumDynamicImagesAdapter);
        } else {
            holder.gvContentImg.setAdapter(null);
        }
        // The click listener is set even when the grid has no adapter, and it gets this adapter
        // and the current question rather than a position.
        holder.gvContentImg.setOnItemClickListener(new TopicImageClickListener(this, dynamic));
        topics = dynamic.getTopics();
        if (topics != null && topics.size() > 0) {
            // Topic tags get their own adapter on each bind; it is cleared when the list is
            // empty.
            TopicDetailCategoryAdapter adapter = new TopicDetailCategoryAdapter(context, topics);
            holder.gvTips.setAdapter(adapter);
        } else {
            holder.gvTips.setAdapter(null);
        }

        // source is fixed for the adapter, so all rows take the same branch and a recycled row
        // keeps the same divider state.
        if ("topic_detail".equals(source)) {
            holder.rlDivideLine.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView ivAvatar;
        @Bind(R.id.tv_topic_name)
        TextView tvNickname;
        @Bind(R.id.tv_vehicle_model)
        TextView tvVehicleModel;
        @Bind(R.id.tv_topic_info)
        TextView tvReleaseTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.gv_content_img)
        GridView gvContentImg;
        @Bind(R.id.gv_tips)
        CommonGridView gvTips;
        @Bind(R.id.tv_praise)
        TextView tvPraise;
        @Bind(R.id.tv_comment)
        TextView tvComment;
        @Bind(R.id.rl_divide_line)
        RelativeLayout rlDivideLine;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
