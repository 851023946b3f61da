/*
 * Runs on a successful publish. It closes the loading dialog and restores the submit view, then
 * replaces the publish screen with TechnicianFeedbackActivity for the new demand.
 */
package net.velrotia.owner;

import android.content.Intent;

import net.velrotia.owner.vo.technician.TechnicianDemandVO;

import rx.functions.Action1;

/**
 * 需求发布成功：关掉发布中对话框，打开该需求的技师反馈页，关闭发布页
 */
class SubmitSuccessAction implements Action1<TechnicianDemandVO.Data> {

    final TechnicianDemandActivity activity;

    SubmitSuccessAction(TechnicianDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(TechnicianDemandVO.Data data) {
        activity.loadingDialog.dismiss();
        activity.findViewById(R.id.submitTV).setClickable(true);
        Intent intent = new Intent(activity, TechnicianFeedbackActivity.class);
        // The id is sent as a string under the key demandId, so the receiving screen must read it
        // as a string extra.
        intent.putExtra("demandId", String.valueOf(data.getDemandId()));
        activity.startActivity(intent);
        // Finishing after startActivity leaves the feedback page on top, so back does not return
        // to the filled-in form.
        activity.finish();
    }
}
