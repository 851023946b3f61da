/*
 * Wires TopicDetailActivity's view fields to the views of its inflated layout, and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. The btn_focus and ib_forum_edit views also get click listeners built from this binder and
 * the target. unbind nulls every field that bind set, so the target must not use them after
 * unbinding.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class TopicDetailActivity$$ViewBinder<T extends net.velrotia.owner.TopicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted description goes into its
    // message. Every id here must therefore exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvTopicName = finder.castView(view, R.id.tv_topic_name, "field 'tvTopicName'");
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'tvTopicNum'");
    target.tvTopicNum = finder.castView(view, R.id.tv_topic_num, "field 'tvTopicNum'");
    view = finder.findRequiredView(source, R.id.tv_topic_info, "field 'tvTopicInfo'");
    target.tvTopicInfo = finder.castView(view, R.id.tv_topic_info, "field 'tvTopicInfo'");
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus' and method 'clickFocus'");
    target.btnFocus = finder.castView(view, R.id.btn_focus, "field 'btnFocus'");
    // The listener is set on the raw view after the cast and holds both this binder and the
    // target.
    view.setOnClickListener(new TopicFocusClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.lv_topic_detail, "field 'lvTopicDetail'");
    target.lvTopicDetail = finder.castView(view, R.id.lv_topic_detail, "field 'lvTopicDetail'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.ib_forum_edit, "field 'ibForumEdit' and method 'ibForumEdit'");
    target.ibForumEdit = finder.castView(view, R.id.ib_forum_edit, "field 'ibForumEdit'");
    view.setOnClickListener(new TopicEditClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv, "field 'sv'");
  }

  /**
   * Only the twelve fields are cleared. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTV = null;
    target.ivAvatar = null;
    target.tvTopicName = null;
    target.tvTopicNum = null;
    target.tvTopicInfo = null;
    target.btnFocus = null;
    target.tvContent = null;
    target.lvTopicDetail = null;
    target.loadingLayout = null;
    target.ibForumEdit = null;
    target.sv = null;
  }
}
