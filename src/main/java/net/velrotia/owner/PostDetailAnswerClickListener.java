/*
 * Opens the comment detail screen for the answer tapped in the post detail list.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.velrotia.owner.data.vo.PostDetailVO;

class PostDetailAnswerClickListener implements AdapterView.OnItemClickListener {
    final PostDetailActivity activity;

    PostDetailAnswerClickListener(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be AnswersEntity objects, or this cast throws.
        PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answersEntity = (PostDetailVO.DataEntity.QuestionEntity.
                AnswersEntity) parent.getItemAtPosition(position);
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        // Passes three extras: the answer id, the owner's name for use as the input hint, and the
        // clicked adapter position as the floor number.
        intent.putExtra("comment_id", answersEntity.getId());
        intent.putExtra("comment_detail_hint", answersEntity.getOwnerName());
        intent.putExtra("floor_num", position);
        activity.startActivity(intent);
    }
}
