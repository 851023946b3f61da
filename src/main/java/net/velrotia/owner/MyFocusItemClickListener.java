/*
 * Opens PostDetailActivity for a tapped row of the MyFocusActivity list, passing the row's
 * question id as the postId extra.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.data.vo.ForumDynamicVO;

class MyFocusItemClickListener implements AdapterView.OnItemClickListener {
    final MyFocusActivity activity;

    MyFocusItemClickListener(MyFocusActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast expects the adapter to hold QuestionsEntity items; any other item type throws
        // ClassCastException here.
        ForumDynamicVO.DataEntity.QuestionsEntity questionsEntity = (ForumDynamicVO.DataEntity.QuestionsEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("postId", questionsEntity.getId());
        activity.startActivity(intent);
    }
}
