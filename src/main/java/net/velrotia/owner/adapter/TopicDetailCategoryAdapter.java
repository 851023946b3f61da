/*
 * Shows each topic tag of one question as a button labelled with the tag's title.
 * TopicDetailAdapter builds a new instance for every bound row, and the adapter itself has no
 * method that changes its list.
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
import net.velrotia.owner.data.vo.TopicDetailVO;

/**
 * 【话题详情分类标签适配器】
 */
public class TopicDetailCategoryAdapter extends BaseAdapter {
    /**
     * The given list is held by reference, or replaced by an empty list when null, so getCount is
     * 0 for a null input.
     */
    private List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity.TopicsEntity> topics;
    LayoutInflater inflater;
    private Context context;

    public TopicDetailCategoryAdapter(Context context, List<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity.TopicsEntity> list) {
        this.context = context;
        if (list == null) {
            this.topics = new ArrayList<TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity.TopicsEntity>();
        } else {
            this.topics = list;
        }
        inflater = LayoutInflater.from(this.context);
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
        // Positions double as ids, which stays consistent because this adapter never edits its
        // list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled by keeping the holder in the view tag. Only the button text depends on
        // the entry, so it is the single field reset on each bind.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_dynamic_topic, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity.TopicsEntity topic = topics.get(position);
        holder.btnTopic.setText(topic.getTitle());

        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.btn_topic)
        Button btnTopic;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
