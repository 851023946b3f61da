/*
 * Connects PostDetailActivity's fields to views in its layout and attaches click handlers. Each
 * required id is looked up in the source and cast to the field's type. Four views also get
 * debounced click listeners that call the activity: the comment box calls rlCommentClick, the send
 * button calls commitComment, and both praise icons call postPraise. unbind nulls every field that
 * bind set.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PostDetailActivity$$ViewBinder<T extends net.velrotia.owner.PostDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the layout lacks the id, and
    // castView throws with it when the view has another type, so a layout change fails at bind
    // time rather than as a null later.
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvTopicName = finder.castView(finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'"), R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvVehicleModel = finder.castView(finder.findRequiredView(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'"), R.id.tv_vehicle_model, "field 'tvVehicleModel'");
    target.tvTopicInfo = finder.castView(finder.findRequiredView(source, R.id.tv_topic_info, "field 'tvTopicInfo'"), R.id.tv_topic_info, "field 'tvTopicInfo'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.gvContentImg = finder.castView(finder.findRequiredView(source, R.id.gv_content_img, "field 'gvContentImg'"), R.id.gv_content_img, "field 'gvContentImg'");
    target.gvTips = finder.castView(finder.findRequiredView(source, R.id.gv_tips, "field 'gvTips'"), R.id.gv_tips, "field 'gvTips'");
    target.lvPosts = finder.castView(finder.findRequiredView(source, R.id.lv_posts, "field 'lvPosts'"), R.id.lv_posts, "field 'lvPosts'");
    target.backBtn = finder.castView(finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'"), R.id.backBtn, "field 'backBtn'");
    target.titleTV = finder.castView(finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'"), R.id.titleTV, "field 'titleTV'");
    // The same found view is stored in etComment and given the click listener, which is why the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment' and method 'rlCommentClick'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    // The debouncing listener drops a tap that comes before the previous debounced tap has been
    // handled, so a fast double tap calls rlCommentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rlCommentClick();
      }
    });
    target.rlComment = finder.castView(finder.findRequiredView(source, R.id.rl_comment, "field 'rlComment'"), R.id.rl_comment, "field 'rlComment'");
    view = finder.findRequiredView(source, R.id.btn_commit_comment, "field 'btnCommitComment' and method 'commitComment'");
    target.btnCommitComment = finder.castView(view, R.id.btn_commit_comment, "field 'btnCommitComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitComment();
      }
    });
    // This icon and the next both call postPraise, so tapping either sends the same vote request.
    view = finder.findRequiredView(source, R.id.iv_comment_praise, "field 'ivCommentPraise' and method 'postPraise'");
    target.ivCommentPraise = finder.castView(view, R.id.iv_comment_praise, "field 'ivCommentPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postPraise();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'ivPraise' and method 'postPraise'");
    target.ivPraise = finder.castView(view, R.id.iv_praise, "field 'ivPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.postPraise();
      }
    });
    target.tvPraise = finder.castView(finder.findRequiredView(source, R.id.tv_praise, "field 'tvPraise'"), R.id.tv_praise, "field 'tvPraise'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.loadingLayout = finder.castView(finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
    target.sv = finder.castView(finder.findRequiredView(source, R.id.sv, "field 'sv'"), R.id.sv, "field 'sv'");
    // No cast is needed here because the field is declared as a plain View.
    target.view = finder.findRequiredView(source, R.id.view, "field 'view'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvTopicName = null;
    target.tvVehicleModel = null;
    target.tvTopicInfo = null;
    target.tvContent = null;
    target.gvContentImg = null;
    target.gvTips = null;
    target.lvPosts = null;
    target.backBtn = null;
    target.titleTV = null;
    target.etComment = null;
    target.rlComment = null;
    target.btnCommitComment = null;
    target.ivCommentPraise = null;
    target.ivPraise = null;
    target.tvPraise = null;
    target.tvComment = null;
    target.loadingLayout = null;
    target.sv = null;
    target.view = null;
  }
}
