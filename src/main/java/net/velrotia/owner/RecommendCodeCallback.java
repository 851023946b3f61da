/*
 * Shows the user's invitation code and usable recommendation count once the code request returns.
 * A failure shows a retry toast and logs the error message.
 */
package net.velrotia.owner;

import android.text.Html;
import android.widget.Toast;

import net.velrotia.owner.data.vo.GetRecommendCodeVO;

import rx.Subscriber;

/**
 * 推荐码回调
 */
class RecommendCodeCallback extends Subscriber<GetRecommendCodeVO> {

    final RecommentOwnerActivity activity;

    RecommendCodeCallback(RecommentOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(activity, "获取推荐码失败，稍后重试", Toast.LENGTH_SHORT).show();
        RecommentOwnerActivity.logger.error("获取推荐码失败:" + e.getMessage());
    }

    @Override
    public void onNext(GetRecommendCodeVO getRecommendCodeVO) {
        // A null response or null data leaves both text views as they were.
        if (getRecommendCodeVO != null) {
            GetRecommendCodeVO.Data recommendCodeData = getRecommendCodeVO.getData();
            if (recommendCodeData != null) {
                // The usable count is formatted into the recommend_num string and passed through
                // Html.fromHtml, so markup in that resource is shown as styled text.
                String recommendFormat = this.activity.getResources().getString(R.string.recommend_num);
                this.activity.mInvitationCodeTV.setText(recommendCodeData.getCode());
                String recommend = String.format(recommendFormat, recommendCodeData.getUsable());
                this.activity.mRecommendNumTV.setText(Html.fromHtml(recommend));
            }
        }
    }
}
