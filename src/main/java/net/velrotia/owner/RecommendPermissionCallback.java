/*
 * Decides whether the recommend page may open. A loading dialog spans the permission request. A
 * granted response builds the page and loads the invitation code; any other response opens
 * RecommendDeniedActivity and closes this page. An error shows a toast and also closes the page.
 */
package net.velrotia.owner;

import android.content.Intent;
import android.graphics.Paint;
import android.widget.Toast;

import butterknife.ButterKnife;

import net.velrotia.owner.data.vo.RecommendPermissionVO;

import rx.Subscriber;

/**
 * 允许推荐的回调
 */
class RecommendPermissionCallback extends Subscriber<RecommendPermissionVO> {

    final RecommentOwnerActivity activity;

    RecommendPermissionCallback(RecommentOwnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.loadingDialog.show();
    }

    @Override
    public void onCompleted() {
        this.activity.loadingDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        this.activity.loadingDialog.dismiss();
        Toast.makeText(activity, "出错了，稍后重试", Toast.LENGTH_SHORT).show();
        activity.finish();
        e.printStackTrace();
    }

    @Override
    public void onNext(RecommendPermissionVO recommendPermissionVO) {
        if (recommendPermissionVO.isSuccess() && recommendPermissionVO.getData().isFlag()) {
            // The layout is set only after permission is granted. ButterKnife.bind must follow
            // setContentView because the bound views exist only then; mTitleTV and the other view
            // fields cannot be used before this call.
            this.activity.setContentView(R.layout.activity_recomment_owner);
            ButterKnife.bind(activity);

            this.activity.mTitleTV.setText("好友推荐");

            this.activity.mInvitationUrlTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.activity.mInvitationUrlTV.getPaint().setAntiAlias(true);
            this.activity.mXiuchebiPromptTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            this.activity.mXiuchebiPromptTV.getPaint().setAntiAlias(true);

            this.activity.loadRecommendCode();
        } else {
            Intent intent = new Intent(activity, RecommendDeniedActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
