/*
 * Binds and releases the ten views of a ForumDynamicAdapter row holder. bind looks each view up by
 * id in the source, casts it to its field's type and stores it on the target, and any missing id
 * makes the lookup fail. Some field names differ from their ids: tvNickname comes from
 * tv_topic_name and tvReleaseTime from tv_topic_info. unbind sets all ten fields to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

/**
 * ViewHolder$$ViewBinder for net.velrotia.owner.adapter.ForumDynamicAdapter$ViewHolder
 */
public class ForumDynamicAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.owner.adapter.ForumDynamicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
      target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
      view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvNickname'");
      target.tvNickname = finder.castView(view, R.id.tv_topic_name, "field 'tvNickname'");
      view = finder.findRequiredView(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
      target.tvVehicleModel = finder.castView(view, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
      view = finder.findRequiredView(source, R.id.tv_topic_info, "field 'tvReleaseTime'");
      target.tvReleaseTime = finder.castView(view, R.id.tv_topic_info, "field 'tvReleaseTime'");
      view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
      // gvContentImg is cast to GridView and gvTips to CommonGridView, matching the holder's
      // declared field types. A layout view of any other type makes the cast fail.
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

    @Override
    public void unbind(final T target) {
      // Clearing every field means the holder no longer refers to the row views once they are
      // discarded.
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
