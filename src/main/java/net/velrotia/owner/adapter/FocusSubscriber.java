/*
 * Handles the reply to a topic focus toggle started by TopicFocusClickListener, reaching the row's
 * adapter context, view holder and topic through that parent. On success it toasts the server
 * message and puts the returned button text on the focus button. It then restyles the button and
 * sets the topic's focused flag by comparing that text with the focus and unfocus string
 * resources, and refreshes the row's post and follower counts.
 */
package net.velrotia.owner.adapter;

import android.widget.Toast;

import net.velrotia.owner.R;
import net.velrotia.owner.data.vo.FocusVO;

import rx.Subscriber;

class FocusSubscriber extends Subscriber<FocusVO> {
    final TopicFocusClickListener parent;

    FocusSubscriber(TopicFocusClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any request failure only shows a short toast; the row's button and topic stay as they
        // were.
        Toast.makeText(this.parent.adapter.context, "请求数据失败，稍后重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(FocusVO r) {
        if (r != null) {
            FocusVO.DataEntity data = r.getData();
            Toast.makeText(this.parent.adapter.context, r.getMsg(), Toast.LENGTH_LONG).show();
            parent.holder.btnFocus.setText(data.getShowtext());
            // If the returned text matches neither string resource, the button text changes but
            // its style and the focused flag do not.
            if (data.getShowtext().equals(this.parent.adapter.context.getString(R.string.string_focus))) {
                parent.holder.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focused);
                parent.holder.btnFocus.setTextColor(this.parent.adapter.context.getResources().getColor(R.color.col3));
                parent.topic.setFocused(true);
            } else if (data.getShowtext().equals(this.parent.adapter.context.getString(R.string.string_unfocus))) {
                parent.holder.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focus);
                parent.holder.btnFocus.setTextColor(this.parent.adapter.context.getResources().getColor(R.color.col1));
                parent.topic.setFocused(false);
            }
            parent.holder.tvTopicInfo.setText("共" + data.getDiscussCount() + "个帖子," + data.getFocusCount() + "人关注");
            // The row's topic keeps the new state, so the row shows it again when it is redrawn.
            parent.topic.setFocusCount(data.getFocusCount());
        }
    }
}
