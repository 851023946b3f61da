/*
 * Binds the ten view fields of a TopicDetailAdapter row holder from a row view and releases them.
 * bind looks up each id in source, casts the view to the field's type and stores it; if an id is
 * missing, the lookup fails with the quoted field description. unbind nulls the same ten fields so
 * the holder no longer keeps the views.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class TopicDetailAdapter$ViewHolder$$ViewBinder<T extends TopicDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
        target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        // Binding follows the id, not the field name: tv_topic_name fills tvNickname, and
        // tv_topic_info below fills tvReleaseTime.
        view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvNickname'");
        target.tvNickname = finder.castView(view, R.id.tv_topic_name, "field 'tvNickname'");
        view = finder.findRequiredView(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
        target.tvVehicleModel = finder.castView(view, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
        view = finder.findRequiredView(source, R.id.tv_topic_info, "field 'tvReleaseTime'");
        target.tvReleaseTime = finder.castView(view, R.id.tv_topic_info, "field 'tvReleaseTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        // castView returns the type the target field declares, so gv_content_img must be a
        // GridView and gv_tips a CommonGridView in the layout.
        view = finder.findRequiredView(source, R.id.gv_content_img, "field 'gvContentImg'");
        target.gvContentImg = finder.castView(view, R.id.gv_content_img, "field 'gvContentImg'");
        view = finder.findRequiredView(source, R.id.gv_tips, "field 'gvTips'");
        target.gvTips = finder.castView(view, R.id.gv_tips, "field 'gvTips'");
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
        target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.rl_divide_line, "field 'rlDivideLine'");
        target.rlDivideLine = finder.castView(view, R.id.rl_divide_line, "field 'rlDivideLine'");
    }

    /**
     * Runs in the same field order as bind; adding a field means adding it in both places.
     */
    @Override public void unbind(T target) {
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvVehicleModel = null;
        target.tvReleaseTime = null;
        target.tvContent = null;
        target.gvContentImg = null;
        target.gvTips = null;
        target.tvPraise = null;
        target.tvComment = null;
        target.rlDivideLine = null;
    }
}
