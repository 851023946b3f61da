/*
 * Binds the five views of a SecondCommentAdapter.ViewHolder. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the holder, and unbind sets all five
 * fields back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

/**
 * ViewHolder$$ViewBinder for net.velrotia.owner.adapter.SecondCommentAdapter$ViewHolder
 */
public class SecondCommentAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.owner.adapter.SecondCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails with an error naming the quoted field when the id is missing from
      // the row layout, so every id here must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.iv_comment_avatar, "field 'ivAvatar'");
      target.ivAvatar = finder.castView(view, R.id.iv_comment_avatar, "field 'ivAvatar'");
      view = finder.findRequiredView(source, R.id.tv_comment_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_comment_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_comment_vehicle, "field 'tvVehicleModel'");
      target.tvVehicleModel = finder.castView(view, R.id.tv_comment_vehicle, "field 'tvVehicleModel'");
      view = finder.findRequiredView(source, R.id.tv_comment_date, "field 'tvDate'");
      target.tvDate = finder.castView(view, R.id.tv_comment_date, "field 'tvDate'");
      view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.tv_comment_content, "field 'tvContent'");
    }

    @Override
    public void unbind(final T target) {
      // Clearing the fields drops the holder's references to the row's views.
      target.ivAvatar = null;
      target.tvName = null;
      target.tvVehicleModel = null;
      target.tvDate = null;
      target.tvContent = null;
    }
}
