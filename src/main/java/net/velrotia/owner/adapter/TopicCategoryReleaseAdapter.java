/*
 * Shows a list of topic titles, each row as one text view, from a list that can be replaced with
 * setItems or shortened with removeItem. Both changes call notifyDataSetChanged so getView redraws
 * rows from the current list.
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
import net.velrotia.owner.bean.TopicEntity;

public class TopicCategoryReleaseAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Held by reference, so the caller's list and this adapter see the same removals.
     */
    private List<TopicEntity> entities;
    private Context context;
    public TopicCategoryReleaseAdapter(Context context, List<TopicEntity> entities) {
        this.context = context;
        if(entities == null){
            this.entities = new ArrayList<TopicEntity>();
        }else{
            this.entities = entities;
        }
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<TopicEntity> list){
        // Stored as given, without the constructor's null replacement, and shared with the caller.
        this.entities = list;
        notifyDataSetChanged();
    }

    /**
     * id is treated as a position: every entry whose index differs from it is kept. With three
     * entries and id 1, the entries at 0 and 2 remain; an id out of range keeps all of them.
     */
    public void removeItem(int id){
        List<TopicEntity> tempList = new ArrayList<TopicEntity>();
        for (int i = 0; i < entities.size(); i++) {
            TopicEntity entity = entities.get(i);
            if(i != id){
                tempList.add(entity);
            }
        }
        // The kept entries are copied back into the same list object rather than swapping lists,
        // so anyone holding that list sees the removal.
        entities.clear();
        entities.addAll(tempList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.layout_item_topic_category_release, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        TopicEntity topic = entities.get(position);
        holder.btnReleaseTopicCategory.setText(topic.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.btn_release_topic_category)
        TextView btnReleaseTopicCategory;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
