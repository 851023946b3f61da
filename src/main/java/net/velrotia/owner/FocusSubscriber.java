/*
 * Handles the result of a topic follow request on the topic detail screen. It toasts the server
 * message and restyles the follow button to match the returned label. It also refreshes the line
 * showing discussion and follower counts.
 */
package net.velrotia.owner;

import android.widget.Toast;

import net.velrotia.owner.data.vo.FocusVO;

class FocusSubscriber extends rx.Subscriber<FocusVO> {

    final TopicDetailActivity activity;

    FocusSubscriber(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An error only shows a short failure toast, and the button keeps its previous look and
        // text.
        Toast.makeText(activity, "请求数据失败，稍后重试",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(FocusVO focusVO) {
        if (focusVO != null) {
            FocusVO.DataEntity data = focusVO.getData();
            Toast.makeText(activity, focusVO.getMsg(), Toast.LENGTH_LONG).show();
            // The returned show text is compared with two string resources. A label matching
            // neither leaves the button as it was, but the counts line is still updated.
            if (data.getShowtext().equals(activity.getString(R.string.string_focus))) {
                activity.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focused);
                activity.btnFocus.setText(data.getShowtext());
                activity.btnFocus.setTextColor(activity.getResources().getColor(R.color.col3));
            } else if (data.getShowtext().equals(activity.getString(R.string.string_unfocus))) {
                activity.btnFocus.setBackgroundResource(R.drawable.btn_forum_topic_focus);
                activity.btnFocus.setText(data.getShowtext());
                activity.btnFocus.setTextColor(activity.getResources().getColor(R.color.col1));
            }
            // The counts line joins a fixed prefix, the discussion count, its label, the follower
            // count and its label. For example, 12 and 5 put "12" before the discussion label and
            // "5" before the follow label.
            activity.tvTopicInfo.setText("共" + data.getDiscussCount() + activity.getString(R.string.string_discuss_count) + data.getFocusCount() + activity.getString(R.string.string_foucus_count));
        }
    }
}
