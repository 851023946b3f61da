/*
 * Opens ImageActivity when an image in a question's grid is tapped. It passes all of the
 * question's image strings as an array, plus the tapped index so the viewer can start at that
 * image. The intent is built and started with the adapter's context.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.ImageActivity;
import net.velrotia.owner.data.vo.TopicDetailVO;

class TopicImageClickListener implements AdapterView.OnItemClickListener {

    final TopicDetailAdapter adapter;
    final TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity question;

    TopicImageClickListener(TopicDetailAdapter topicDetailAdapter, TopicDetailVO.DataEntity.TopicEntity.QuestionsEntity item) {
        adapter = topicDetailAdapter;
        question = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String[] stxImages = question.getImages().toArray(new String[question.getImages().size()]);

        Intent intent = new Intent(adapter.context, ImageActivity.class);
        intent.putExtra("ImgArray", stxImages);
        intent.putExtra("ImgPostion", position);
        adapter.context.startActivity(intent);
    }
}
