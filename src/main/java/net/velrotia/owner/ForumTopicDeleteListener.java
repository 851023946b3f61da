package net.velrotia.owner;

import android.view.View;
import android.widget.AdapterView;

class ForumTopicDeleteListener implements AdapterView.OnItemClickListener {

    final ForumReleaseDynamicActivity activity;

    ForumTopicDeleteListener(ForumReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row drops the topic at that position; the activity's topic list shares it.
        activity.topicAdapter.removeItem(position);
    }
}
