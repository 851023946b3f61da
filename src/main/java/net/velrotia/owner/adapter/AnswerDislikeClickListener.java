/*
 * Handles a tap on an answer's dislike control. It first hides the row's praise-and-comment panel.
 * If the adapter has no owner id, it opens the login screen. Otherwise it sends a negative vote
 * for the answer through the forum API. The request runs on an IO thread, and its result comes
 * back on the main thread to an AnswerDislikeSubscriber, which reports it with a toast.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.constants.AppConstants;
import net.velrotia.owner.data.vo.PostDetailVO;
import net.velrotia.owner.media.InstanceHolder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a -1 vote for one answer through voteAnswer. The like listener sends 1 through
 * the same call.
 */
class AnswerDislikeClickListener implements View.OnClickListener {
    final PostDetailAdapter adapter;
    final PostDetailAdapter.ViewHolder holder;
    final PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer;

    AnswerDislikeClickListener(PostDetailAdapter adapter, PostDetailAdapter.ViewHolder holder
            , PostDetailVO.DataEntity.QuestionEntity.AnswersEntity answer) {
        this.adapter = adapter;
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        // The panel is hidden before the login check, so it closes whether or not a vote is sent.
        holder.llPraiseAndComment.setVisibility(View.GONE);

        // A null or empty ownerId means no owner is logged in, so the login screen opens and no
        // request is made.
        if (TextUtils.isEmpty(adapter.ownerId)) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
        } else {
            InstanceHolder.getInstance().register(this);

            AndroidApplication app = (AndroidApplication) adapter.context.getApplicationContext();
            // ownerId must hold a decimal int; Integer.valueOf throws NumberFormatException
            // otherwise, before the request is built.
            app.getDataComponent()
                    .forumApi().voteAnswer(answer.getId(), Integer.valueOf(adapter.ownerId), AppConstants.SignValues.negative)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AnswerDislikeSubscriber(this));
        }
    }
}
