/*
 * Opens the detail screen for a tapped topic and passes the topic's id under "topicId".
 */
package net.velrotia.owner.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.TopicDetailActivity;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
    final TopicSquareFragment fragment;

    TopicItemClickListener(TopicSquareFragment topicSquareFragment) {
        this.fragment = topicSquareFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list's adapter must return TopicsEntity items at every tappable position, or this
        // cast throws a ClassCastException.
        ForumTopicSquareVO.DataEntity.TopicsEntity topicsEntity = (ForumTopicSquareVO.DataEntity.TopicsEntity) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(this.fragment.getActivity(), TopicDetailActivity.class);
        intent.putExtra("topicId", topicsEntity.getId());
        fragment.startActivity(intent);
    }
}
