/*
 * Binds and releases the three text views of a CommentDetailAdapter row holder. bind finds the
 * nickname, comment and creation-time views by id in the source, casts each to its field's type
 * and stores it on the target, and fails when one is missing. unbind sets all three fields to null
 * so the holder drops the views.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

/**
 * ViewHolder$$ViewBinder for net.velrotia.owner.adapter.CommentDetailAdapter$ViewHolder
 */
public class CommentDetailAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.owner.adapter.CommentDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
      target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
      view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
      target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
      view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
      target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    }

    @Override
    public void unbind(final T target) {
      target.tvNickname = null;
      target.tvComment = null;
      target.tvCreateTime = null;
    }
}
