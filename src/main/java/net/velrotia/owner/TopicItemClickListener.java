/*
 * Toggles the checked state of a tapped topic in the category list and passes the new state to the
 * adapter. Topics marked as not editable only show a toast instead.
 */
package net.velrotia.owner;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import net.velrotia.owner.bean.TopicEntity;

class TopicItemClickListener implements AdapterView.OnItemClickListener{

    final TopicCategoryActivity activity;

    TopicItemClickListener(TopicCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TopicEntity entity = (TopicEntity) adapterView.getItemAtPosition(position);
        // isCanEdit returns text, and only null or empty text allows the toggle. Any other value
        // blocks the change.
        if(TextUtils.isEmpty(entity.isCanEdit())){
            // Both branches flip the flag and report the new value to the adapter for the same
            // position.
            if (entity.isChecked()) {
                entity.setIsChecked(false);
                activity.adapter.setItemChecked(position, entity.isChecked());
            } else {
                entity.setIsChecked(true);
                activity.adapter.setItemChecked(position, entity.isChecked());
            }
        } else {
            Toast.makeText(activity, "默认话题不可更改", Toast.LENGTH_SHORT).show();
        }
    }
}
