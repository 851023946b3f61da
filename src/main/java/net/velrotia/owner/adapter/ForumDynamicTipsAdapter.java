/*
 * Supplies topic buttons for a list from one of two topic lists, chosen by a mode string. The
 * first constructor fills the dynamic-feed list, and the second, given flag "flag_post_detail",
 * fills the post-detail list. getCount, getItem and getView all check that same flag to decide
 * which list to read. getView reuses rows through a tagged ViewHolder and sets each button's
 * title, and only feed topics get a click listener.
 */
package net.velrotia.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.data.vo.ForumDynamicVO;
import net.velrotia.owner.data.vo.PostDetailVO;

public class ForumDynamicTipsAdapter extends BaseAdapter {
    Context context;
    private List<ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity> topics;
    private List<PostDetailVO.DataEntity.QuestionEntity.TopicsEntity> postTopics;
    LayoutInflater inflater;
    /**
     * Empty by default, so any constructor that does not set it leaves the adapter in feed mode.
     */
    private String flag="";

    public ForumDynamicTipsAdapter(Context context, List<ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity> topics) {
        this.context = context;
        if (topics == null) {
            this.topics = new ArrayList<>();
        } else {
            this.topics = topics;
        }
        inflater = LayoutInflater.from(this.context);
    }

    //贴子详情构造方法
    public ForumDynamicTipsAdapter(Context context, List<PostDetailVO.DataEntity.QuestionEntity.TopicsEntity> postTopics, String flag){
        this.context=context;
        this.flag=flag;
        // A null list becomes empty lists, so getCount returns 0 instead of dereferencing null.
        if(postTopics==null){
            this.topics=new ArrayList<>();
            this.postTopics=new ArrayList<>();
        }else{
            this.postTopics=postTopics;
        }
        inflater=LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Example: flag "flag_post_detail" with three post topics gives 3; any other flag counts
        // the feed topics.
        return "flag_post_detail".equals(flag) ? postTopics.size():topics.size();
    }

    @Override
    public Object getItem(int position) {
        return "flag_post_detail".equals(flag) ? postTopics.get(position):topics.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated once and its holder is stored as the tag; recycled rows reuse
        // that holder and skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_dynamic_topic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if("flag_post_detail".equals(flag)){
            PostDetailVO.DataEntity.QuestionEntity.TopicsEntity topicsEntity=postTopics.get(position);
            holder.btnTopic.setText(topicsEntity.getTitle());
        }else {
            ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity topic = topics.get(position);
            holder.btnTopic.setText(topic.getTitle());
            holder.btnTopic.setOnClickListener(new TipsTopicClickListener(this, topic));
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.btn_topic)
        Button btnTopic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
