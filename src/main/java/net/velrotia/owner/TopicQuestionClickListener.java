/*
 * Opens the post detail screen for a tapped question in the topic detail list, passing the
 * question's id as the postId extra.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.data.vo.TopicDetailVO;

class TopicQuestionClickListener implements AdapterView.OnItemClickListener {

    final TopicDetailActivity activity;

    TopicQuestionClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter must supply QuestionsEntity items, or this cast fails when the item is
        // tapped.
        TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity entity = (TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("postId", entity.getId());
        activity.startActivity(intent);
    }
}
