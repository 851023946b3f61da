/*
 * Opens the comment detail screen for one answer when tapped, after hiding the row's
 * praise-and-comment panel. The intent carries four extras: the comment id, the answer owner's
 * name as a hint, the floor number, and a flag set to true under show_input.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.view.View;

import net.velrotia.owner.CommentDetailActivity;
import net.velrotia.owner.data.vo.PostDetailVO;

class CommentDetailClickListener implements View.OnClickListener {
    final PostDetailAdapter adapter;
    final PostDetailAdapter.ViewHolder holder;

    final int commentId;
    final PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer;
    final int floorNum;

    CommentDetailClickListener(PostDetailAdapter adapter, PostDetailAdapter.ViewHolder holder
            , int commentId, PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer, int floorNum) {
        this.adapter = adapter;
        this.holder = holder;
        this.commentId = commentId;
        this.answer = answer;
        this.floorNum = floorNum;
    }

    @Override
    public void onClick(View view) {

        // Hiding the panel first leaves the row closed when the user comes back from the detail
        // screen.
        holder.llPraiseAndComment.setVisibility(View.GONE);
        Intent intent = new Intent(adapter.context, CommentDetailActivity.class);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("comment_detail_hint", answer.getOwnerName());
        intent.putExtra("floor_num", floorNum);
        intent.putExtra("show_input", true);
        adapter.context.startActivity(intent);
    }
}
