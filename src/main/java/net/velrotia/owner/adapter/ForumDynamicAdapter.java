/*
 * Shows forum posts in a list view, one row per post. Each row holds an avatar, the author name,
 * the first word of the car name, the date, the text, the agree and comment counts, a grid of
 * images and a grid of topic tips. The adapter owns a mutable list that appendQuestions,
 * replaceQuestions and clearQuestions change in place, each followed by notifyDataSetChanged.
 * getView reuses or builds a ViewHolder, fills it from the post, and caches the image-grid adapter
 * on the post so recycled rows reuse it. A source flag given at construction decides whether the
 * first row shows its divider.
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

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.ForumDynamicVO;
import net.velrotia.owner.widgets.CommonGridView;

public class ForumDynamicAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<ForumDynamicVO.DataEntity.QuestionsEntity> questions;
    /**
     * images and topics are overwritten on each getView call and used only within that call, so
     * they hold the values of the row drawn most recently.
     */
    private List<String> images;
    private List<ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity> topics;
    private String selectedFlag;

    /**
     * Empty by default, so the two-argument constructor never matches myFocusFlag and the first
     * row shows its divider.
     */
    private String sourceFlag = "";

    public ForumDynamicAdapter(Context context, List<ForumDynamicVO.DataEntity.QuestionsEntity> questions) {
        this.context = context;
        if (questions == null) {
            this.questions = new ArrayList<>();
        } else {
            this.questions = questions;
        }
        this.inflater = LayoutInflater.from(context);
    }

    public ForumDynamicAdapter(Context context, List<ForumDynamicVO.DataEntity.QuestionsEntity> questions, String flag) {
        this.context = context;
        if (questions == null) {
            this.questions = new ArrayList<>();
        } else {
            this.questions = questions;
        }
        this.sourceFlag = flag;
        this.inflater = LayoutInflater.from(context);
    }
    public void appendQuestions(List<ForumDynamicVO.DataEntity.QuestionsEntity> questions) {
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    /**
     * The same list object is kept and only its contents are swapped, so a list passed to the
     * constructor changes too.
     */
    public void replaceQuestions(List<ForumDynamicVO.DataEntity.QuestionsEntity> questions) {
        this.questions.clear();
        this.questions.addAll(questions);
        notifyDataSetChanged();
    }

    public void clearQuestions() {
        this.questions.clear();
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
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_item_dynamic, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ForumDynamicVO.DataEntity.QuestionsEntity item = questions.get(position);
        // The avatar loads through the shared image loader with the header options, which show a
        // placeholder while loading or on failure and draw the image with rounded corners.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(item.getOwnerHeadImage(), holder.ivAvatar, AppConstants.ImageOptions.headerImageOptions, null);
        holder.tvNickname.setText(item.getOwnerName());
        String model = item.getOwnerCarName();
        // Only the text before the first space is shown, so "Brand Model 2.0" appears as "Brand".
        // An empty or null name is set as it is.
        if (!TextUtils.isEmpty(model)) {
            String vehicleModel = model.split(" ")[0];
            holder.tvVehicleModel.setText(vehicleModel);
        } else {
            holder.tvVehicleModel.setText(model);
        }

        holder.tvReleaseTime.setText(item.getCreateDate());
        holder.tvContent.setText(item.getContent());
        holder.tvPraise.setText(String.valueOf(item.getAgreeCount()));
        holder.tvComment.setText(String.valueOf(item.getCommentCount()));

        images = item.getImages();
        if (images == null || images.size() == 0) {
            // No content images: hide the image grid.
            holder.gvContentImg.setVisibility(View.GONE);
        } else {
            // The grid is made visible again for posts with images, because a recycled row may
            // have hidden it.
            holder.gvContentImg.setVisibility(View.VISIBLE);
        }

        // The image-grid adapter is created once per post and stored on it, so scrolling back to a
        // post reuses that adapter instead of building a new one. A post with no images gets an
        // adapter over an empty list.
        if(item.getDynamicImagesAdapter()==null){
            if (images != null) {
                ForumDynamicImagesAdapter imgGridViewAdapter = new ForumDynamicImagesAdapter(context, images);
                holder.gvContentImg.setAdapter(imgGridViewAdapter);
                item.setDynamicImagesAdapter(imgGridViewAdapter);
            } else {
                ForumDynamicImagesAdapter imgGridViewAdapter = new ForumDynamicImagesAdapter(context, new ArrayList<String>());
                holder.gvContentImg.setAdapter(imgGridViewAdapter);
                item.setDynamicImagesAdapter(imgGridViewAdapter);
            }
        }else{
            holder.gvContentImg.setAdapter(item.getDynamicImagesAdapter());
        }
        // A new listener bound to this post replaces the one left from the row's previous use.
        holder.gvContentImg.setOnItemClickListener(new ForumImageClickListener(ForumDynamicAdapter.this, item));

        topics = item.getTopics();
        // When there are no topics, the tips grid's adapter is cleared.
        if (topics != null && topics.size() > 0) {
            // Unlike the image grid, a new tips adapter is built on every call.
            ForumDynamicTipsAdapter adapter = new ForumDynamicTipsAdapter(context, topics);
            holder.gvTips.setAdapter(adapter);
        } else {
            holder.gvTips.setAdapter(null);
        }

        // Only position 0 can show the divider, and only when the source flag is not myFocusFlag.
        // With the flag set to myFocusFlag, no row shows it.
        if (position != 0) {
            holder.rlDivideLine.setVisibility(View.GONE);
        } else {
            if (AppConstants.IntentFlag.myFocusFlag.equals(sourceFlag)) {
                holder.rlDivideLine.setVisibility(View.GONE);
            } else {
                holder.rlDivideLine.setVisibility(View.VISIBLE);
            }
        }

        return view;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
