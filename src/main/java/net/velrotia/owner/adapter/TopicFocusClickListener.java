/*
 * Click handler for a topic's focus button. Without a logged-in owner it opens the login screen.
 * Otherwise it sends a focus request for the topic and hands the reply to a FocusSubscriber, which
 * updates the same row's holder and topic.
 */
package net.velrotia.owner.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import net.velrotia.owner.AndroidApplication;
import net.velrotia.owner.LoginActivity;
import net.velrotia.owner.data.vo.ForumTopicSquareVO;
import net.velrotia.owner.media.InstanceHolder;
import net.velrotia.owner.media.PreferenceHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TopicFocusClickListener implements View.OnClickListener {
    final ForumTopicSquareAdapter adapter;
    final ForumTopicSquareVO.DataEntity.TopicsEntity topic;
    final ForumTopicSquareAdapter.ViewHolder holder;

    TopicFocusClickListener(ForumTopicSquareAdapter adapter, ForumTopicSquareVO.DataEntity.TopicsEntity topic, ForumTopicSquareAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.topic = topic;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Login is judged by the adapter's ownerId field, while the request below reads the
        // ownerId saved in preferences and parses it as an integer.
        if (TextUtils.isEmpty(this.adapter.ownerId)) {
            Intent intent = new Intent(this.adapter.context, LoginActivity.class);
            this.adapter.context.startActivity(intent);
        } else {
            // The request runs on an io thread and its result is observed on the main thread, so
            // FocusSubscriber can change the views.
            InstanceHolder.getInstance().register(this);
            ((AndroidApplication) this.adapter.context.getApplicationContext()).getDataComponent()
                    .forumApi()
                    .focusTopic(topic.getId(), Integer.valueOf(PreferenceHelper.getString(this.adapter.context.getApplicationContext(), "ownerId", "")))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FocusSubscriber(this));
        }
    }
}
