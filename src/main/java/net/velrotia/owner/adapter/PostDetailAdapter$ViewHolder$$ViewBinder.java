/*
 * Fills the fourteen view fields of a PostDetailAdapter.ViewHolder from a row's views by id, and
 * clears them again on unbind. bind looks up each view through the Finder and casts it to the
 * field's type. unbind sets every field back to null so the holder stops referring to the row's
 * views.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

/**
 * ViewHolder$$ViewBinder for net.velrotia.owner.adapter.PostDetailAdapter$ViewHolder
 */
public class PostDetailAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.owner.adapter.PostDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the root searched for each id; the Finder decides how the lookup is done within
     * it.
     */
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      // One local is reused for every lookup; each pair of lines finds a view and then assigns it.
      View view;
      // findRequiredView fails with an error naming the field when the id is absent. A layout
      // missing any of these ids therefore stops binding at the first missing one instead of
      // leaving a null field.
      view = finder.findRequiredView(source, R.id.iv_answer_avatar, "field 'ivAvatar'");
      // castView casts to the field's declared type; a view of the wrong class fails with an error
      // that uses the same description.
      target.ivAvatar = finder.castView(view, R.id.iv_answer_avatar, "field 'ivAvatar'");
      view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'tvName'");
      target.tvName = finder.castView(view, R.id.tv_answer_name, "field 'tvName'");
      view = finder.findRequiredView(source, R.id.tv_answer_vehicle, "field 'tvVehicleModel'");
      target.tvVehicleModel = finder.castView(view, R.id.tv_answer_vehicle, "field 'tvVehicleModel'");
      view = finder.findRequiredView(source, R.id.tv_answer_floor, "field 'tvFloor'");
      target.tvFloor = finder.castView(view, R.id.tv_answer_floor, "field 'tvFloor'");
      view = finder.findRequiredView(source, R.id.tv_answer_date, "field 'tvDate'");
      target.tvDate = finder.castView(view, R.id.tv_answer_date, "field 'tvDate'");
      view = finder.findRequiredView(source, R.id.tv_answer_content, "field 'tvContent'");
      target.tvContent = finder.castView(view, R.id.tv_answer_content, "field 'tvContent'");
      view = finder.findRequiredView(source, R.id.tv_answer_praise, "field 'tvPraise'");
      target.tvPraise = finder.castView(view, R.id.tv_answer_praise, "field 'tvPraise'");
      view = finder.findRequiredView(source, R.id.tv_answer_comment, "field 'tvComment'");
      target.tvComment = finder.castView(view, R.id.tv_answer_comment, "field 'tvComment'");
      view = finder.findRequiredView(source, R.id.iv_answer_more, "field 'ivMore'");
      target.ivMore = finder.castView(view, R.id.iv_answer_more, "field 'ivMore'");
      view = finder.findRequiredView(source, R.id.ll_praise_and_comment, "field 'llPraiseAndComment'");
      target.llPraiseAndComment = finder.castView(view, R.id.ll_praise_and_comment, "field 'llPraiseAndComment'");
      view = finder.findRequiredView(source, R.id.tv_answer_like, "field 'tvLike'");
      target.tvLike = finder.castView(view, R.id.tv_answer_like, "field 'tvLike'");
      view = finder.findRequiredView(source, R.id.tv_answer_dislike, "field 'tvDislike'");
      target.tvDislike = finder.castView(view, R.id.tv_answer_dislike, "field 'tvDislike'");
      view = finder.findRequiredView(source, R.id.tv_answer_reply, "field 'tvReply'");
      target.tvReply = finder.castView(view, R.id.tv_answer_reply, "field 'tvReply'");
      view = finder.findRequiredView(source, R.id.ll_answer_comments, "field 'llComments'");
      target.llComments = finder.castView(view, R.id.ll_answer_comments, "field 'llComments'");
    }

    /**
     * Clears exactly the set of fields that bind fills, so a field added to bind needs a matching
     * null here.
     */
    @Override
    public void unbind(final T target) {
      target.ivAvatar = null;
      target.tvName = null;
      target.tvVehicleModel = null;
      target.tvFloor = null;
      target.tvDate = null;
      target.tvContent = null;
      target.tvPraise = null;
      target.tvComment = null;
      target.ivMore = null;
      target.llPraiseAndComment = null;
      target.tvLike = null;
      target.tvDislike = null;
      target.tvReply = null;
      target.llComments = null;
    }
}
