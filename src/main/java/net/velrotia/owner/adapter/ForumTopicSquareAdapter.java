/*
 * Shows the forum topic square as a list of topic rows, each with an image, name, description,
 * post and follower counts and a focus button. The constructor prepares image display options,
 * reads the stored owner id and registers the adapter, so its Otto @Subscribe methods keep ownerId
 * in step with login and logout. updateTopics replaces the row data and refreshes the list.
 * getView fills a recycled row from the topic at that position and gives its focus button a
 * listener built from the adapter, the topic and the holder.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;
import net.velrotia.owner.event.LogoutEvent;
import net.velrotia.owner.event.LoginSuccessEvent;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;

public class ForumTopicSquareAdapter extends BaseAdapter {
    Context context;
    List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics;
    LayoutInflater inflater;
    private com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
    String ownerId;

    public ForumTopicSquareAdapter(Context context, List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics) {
        this.context = context;
        // A null list is replaced by a new empty list, so updateTopics can always clear and add to
        // it. A non-null list is kept as the same object, so updateTopics changes the caller's
        // list too.
        if (topics == null) {
            this.topics = new ArrayList<>();
        } else {
            this.topics = topics;
        }

        inflater = LayoutInflater.from(context);
        // One placeholder drawable covers loading, an empty URL and failure. Images are cached in
        // memory and on disk, follow EXIF orientation and decode as RGB_565, which uses half the
        // bytes per pixel of ARGB_8888.
        displayOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.img_xc2)
                .showImageForEmptyUri(R.drawable.img_xc2)
                .showImageOnFail(R.drawable.img_xc2)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Starts from the saved preference, with an empty string when none is stored.
        ownerId = PreferenceHelper.getString(context.getApplicationContext(), "ownerId", "");
        InstanceHolder.getInstance().register(this);
    }

    /**
     * 更新广场列表数据
     */
    public void updateTopics(List<ForumTopicSquareVO.DataEntity.TopicsEntity> topics) {
        this.topics.clear();
        this.topics.addAll(topics);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return topics.size();
    }

    @Override
    public Object getItem(int position) {
        return topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_topic_square, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ForumTopicSquareVO.DataEntity.TopicsEntity topic = topics.get(position);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(topic.getImage(), holder.ivAvatar);
        holder.tvTopicName.setText(topic.getName());
        holder.tvContent.setText(topic.getDescription());
        // Example: 12 posts and 3 followers render as 共12个帖子,3人关注.
        holder.tvTopicInfo.setText("共" + topic.getDiscussCount() + "个帖子," + topic.getFocusCount() + "人关注");
        // Both branches set the text, color and background, so a recycled row never keeps the
        // other state's styling.
        if (topic.isFocused()) {
            holder.btnFocus.setText(context.getString(R.string.string_focus));
            holder.btnFocus.setTextColor(context.getResources().getColor(R.color.col3));
            holder.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focused);
        } else {
            holder.btnFocus.setText(context.getString(R.string.string_unfocus));
            holder.btnFocus.setTextColor(context.getResources().getColor(R.color.col1));
            holder.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focus);
        }

        // Set on every bind because the button may belong to a recycled row last used for another
        // topic.
        holder.btnFocus.setOnClickListener(new TopicFocusClickListener(this,topic,holder));

        return convertView;
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent loginEvent) {
        ownerId = loginEvent.label;
    }

    @Subscribe
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        ownerId = "";
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
