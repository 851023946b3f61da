/*
 * Backs a list of selectable topic categories, each row showing an image, a check mark and a
 * title. Entries live in one list that may be the caller's own. addTopics appends server topics as
 * unchecked entries, updateItems swaps in a new set and re-marks earlier selections by id, and
 * setItemChecked changes one entry. Each change calls notifyDataSetChanged so getView redraws rows
 * from the entity flags, and getCheckedItems reads those flags back.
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import net.velrotia.owner.R;
import net.velrotia.owner.bean.TopicEntity;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;

public class TopicCategoryAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * Either the list given to the constructor, held by reference so changes show to the caller,
     * or a new empty list when null was passed.
     */
    private List<TopicEntity> entities;
    private Context context;
    public TopicCategoryAdapter(Context context, List<TopicEntity> entities) {
        this.context = context;
        if(entities == null){
            this.entities = new ArrayList<TopicEntity>();
        }else{
            this.entities = entities;
        }
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies each server topic's id, image and name (as title) into a new unchecked TopicEntity
     * and appends it. Existing entries are kept, so calling this twice with the same data leaves
     * duplicates.
     */
    public void addTopics(List<ForumTopicSquareVO.DataEntity.TopicsEntity> dataList){
        for (int i = 0; i < dataList.size(); i++) {
            ForumTopicSquareVO.DataEntity.TopicsEntity topicsEntity = dataList.get(i);
            TopicEntity topic = new TopicEntity();
            topic.setIsChecked(false);
            topic.setId(topicsEntity.getId());
            topic.setImage(topicsEntity.getImage());
            topic.setTitle(topicsEntity.getName());
            entities.add(topic);
        }
        notifyDataSetChanged();
    }



    public void setItemChecked(int position, boolean isChecked){
        TopicEntity entity = entities.get(position);
        // Counts the entries already checked, including this one if it is, before the new state is
        // applied.
        int count = 0;
        for (int i = 0; i < entities.size(); i++) {
            boolean isEntityChecked = entities.get(i).isChecked();
            if(isEntityChecked){
                count += 1;
            }
        }
        // Above 3 the toast is shown and the entry is forced unchecked whatever isChecked asks;
        // otherwise the requested state is stored.
        if(count > 3){
            Toast.makeText(context, "最多只能选择3个主题", Toast.LENGTH_SHORT).show();
            entity.setIsChecked(false);
        }else{
            entity.setIsChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * 【获取所有选中的条目】
     */
    public List<TopicEntity> getCheckedItems() {
        // Holds the same entity objects, not copies, in list order, so changing their flags also
        // changes this adapter's rows.
        List<TopicEntity> checkedItems = new LinkedList<TopicEntity>();
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).isChecked()) {
                checkedItems.add(entities.get(i));
            }
        }
        return checkedItems;
    }

    /**
     * 【刷新数据源】
     */
    public void updateItems(List<TopicEntity> items, List<TopicEntity> selectedItems) {

        //保存选中的条目
        List<TopicEntity> tempList = new ArrayList<TopicEntity>();
        // selectedItems is copied first because it may be the same list as entities, which the
        // clear below would empty.
        if (selectedItems != null) {
            tempList.addAll(selectedItems);
        }
        //清空数据源
        this.entities.clear();
        //重新刷新数据源
        if (items != null) {

            this.entities.addAll(items);
        }
        //如果有选择的条目，默认选中状态
        if (selectedItems != null) {
            for (TopicEntity entity : entities) {
                //循环条目
                for (TopicEntity selectedItem : tempList) {
                    // Matching is by id with ==. With items A(id 1) and B(id 2) and a selection
                    // holding id 2, only B is checked, and it takes the selection's canEdit value
                    // when that value is non-empty; unmatched entries keep their own flag.
                    if(selectedItem.getId() == entity.getId()){
                        entity.setIsChecked(true);
                        //更新
                        if(!TextUtils.isEmpty(selectedItem.isCanEdit())){
                            entity.setIsCanEdit(selectedItem.isCanEdit());
                        }
                    }
                }
            }
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled. A row is inflated and its holder stored as the tag only the first
        // time; later binds reuse the tag holder, so every field is reset for the current entry
        // below.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.layout_item_topic_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        TopicEntity topic = entities.get(position);
        ImageLoader.getInstance().displayImage(topic.getImage(), holder.ivCategory, AppConstants.ImageOptions.defaultImageOptions);
        // Both branches set visibility because a recycled row may still show the previous entry's
        // check mark.
        if(topic.isChecked()){
            holder.ivIscheck.setVisibility(View.VISIBLE);
        }else{
            holder.ivIscheck.setVisibility(View.GONE);
        }
        holder.tvText.setText(topic.getTitle());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_category)
        ImageView ivCategory;
        @Bind(R.id.iv_ischeck)
        ImageView ivIscheck;
        @Bind(R.id.tv_text)
        TextView tvText;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
