/*
 * Opens the topic detail screen for one topic from the tips list, starting it from the adapter's
 * context.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.TopicDetailActivity;
import net.velrotia.owner.data.vo.ForumDynamicVO;

class TipsTopicClickListener implements View.OnClickListener {
    final ForumDynamicTipsAdapter adapter;
    final ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity topic;

    TipsTopicClickListener(ForumDynamicTipsAdapter adapter, ForumDynamicVO.DataEntity.QuestionsEntity.TopicsEntity topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TopicDetailActivity.class);
        // The detail screen gets the topic only through the "topicId" extra, so the id must
        // identify it on its own.
        intent.putExtra("topicId", topic.getId());
        adapter.context.startActivity(intent);
    }
}
