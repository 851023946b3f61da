package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

class ForumImageDeleteListener implements AdapterView.OnItemClickListener {

    final ForumReleaseDynamicActivity activity;

    ForumImageDeleteListener(ForumReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row marks that position as selected in the topic adapter.
        activity.topicAdapter.select(position);
    }
}
