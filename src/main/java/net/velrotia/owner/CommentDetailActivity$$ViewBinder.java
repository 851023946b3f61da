/*
 * Ties CommentDetailActivity's annotated fields to its inflated layout and sends clicks to
 * listener objects. bind finds each id in a fixed order, and findRequiredView throws if a view is
 * missing. It casts each view into the matching field, and clickable views also get a listener
 * built from this binder and the target. unbind clears every field, so after it runs any activity
 * code that touches these views must not run.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Each clickable view is looked up once: the field is set first, then its debounced listener is
 * attached, which calls the method named in the description.
 */
public class CommentDetailActivity$$ViewBinder<T extends CommentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button gets no listener here; the activity attaches CommentDetailBackClickListener
    // to it in initViews.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    // castView casts to the field's declared type; the description string appears only in the
    // error if a view is missing or has the wrong type.
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_answer_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_answer_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
    target.tvVehicleModel = finder.castView(view, R.id.tv_vehicle_model, "field 'tvVehicleModel'");
    view = finder.findRequiredView(source, R.id.tv_answer_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_answer_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'");
    target.tvPraise = finder.castView(view, R.id.tv_praise, "field 'tvPraise'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    // The description names the handler method, setIbPraiseUp, that the attached listener is meant
    // to reach.
    view = finder.findRequiredView(source, R.id.ib_praise_up, "field 'ibPraiseUp' and method 'setIbPraiseUp'");
    target.ibPraiseUp = finder.castView(view, R.id.ib_praise_up, "field 'ibPraiseUp'");
    // Each listener takes both this binder and the target, and a new instance is created for every
    // bind.
    view.setOnClickListener(new PraiseUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_praise_down, "field 'ibPraiseDown' and method 'setIbPraiseDown'");
    target.ibPraiseDown = finder.castView(view, R.id.ib_praise_down, "field 'ibPraiseDown'");
    view.setOnClickListener(new PraiseDownClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_comment_all, "field 'ibCommentAll' and method 'setIbCommentAll'");
    target.ibCommentAll = finder.castView(view, R.id.ib_comment_all, "field 'ibCommentAll'");
    // The all-comments button's listener maps to setIbCommentAll, which resets paging to page 1
    // and reloads.
    view.setOnClickListener(new CommentFilterAllClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_go_comment, "field 'tvGoComment' and method 'go2Comment'");
    target.tvGoComment = finder.castView(view, R.id.tv_go_comment, "field 'tvGoComment'");
    view.setOnClickListener(new CommentGoToCommentClickListener(this, target));
    view = finder.findRequiredView(source, R.id.lv_comments, "field 'lvComments'");
    target.lvComments = finder.castView(view, R.id.lv_comments, "field 'lvComments'");
    // The input row's listener maps to rlCommentClick, which the activity also calls directly when
    // show_input is set.
    view = finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'rlCommentClick'");
    target.rlComment = finder.castView(view, R.id.rl_comment, "field 'rlComment'");
    view.setOnClickListener(new CommentDetailRowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.btn_commit_comment, "field 'btnCommitComment' and method 'commitComment'");
    target.btnCommitComment = finder.castView(view, R.id.btn_commit_comment, "field 'btnCommitComment'");
    // The commit button's listener maps to commitComment, which turns the button off while its
    // request runs.
    view.setOnClickListener(new CommentSubmitClickListener(this, target));
    // The loading layout is bound last; the activity makes it visible in initViews before the
    // first request.
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  /**
   * Only fields are nulled. The click listeners stay attached.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind filled them; views looked up but not stored in a
    // field need no clearing.
    target.backBtn = null;
    target.titleTV = null;
    target.sv = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvVehicleModel = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.ibPraiseUp = null;
    target.ibPraiseDown = null;
    target.ibCommentAll = null;
    target.tvGoComment = null;
    target.lvComments = null;
    target.rlComment = null;
    target.etComment = null;
    target.btnCommitComment = null;
    target.loadingLayout = null;
  }
}
