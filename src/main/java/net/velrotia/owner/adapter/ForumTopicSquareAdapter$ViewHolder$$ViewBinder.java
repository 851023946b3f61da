/*
 * Connects ForumTopicSquareAdapter's row holder to its layout. bind finds six required views by id
 * and casts each into the matching holder field: avatar image, topic name, count, info, focus
 * button and description. unbind sets all six fields back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class ForumTopicSquareAdapter$ViewHolder$$ViewBinder<T extends ForumTopicSquareAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails here rather than leaving
    // a null field; the quoted string names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_topic_name, "field 'tvTopicName'");
    target.tvTopicName = finder.castView(view, R.id.tv_topic_name, "field 'tvTopicName'");
    view = finder.findRequiredView(source, R.id.tv_topic_num, "field 'tvTopicNum'");
    target.tvTopicNum = finder.castView(view, R.id.tv_topic_num, "field 'tvTopicNum'");
    view = finder.findRequiredView(source, R.id.tv_topic_info, "field 'tvTopicInfo'");
    target.tvTopicInfo = finder.castView(view, R.id.tv_topic_info, "field 'tvTopicInfo'");
    view = finder.findRequiredView(source, R.id.btn_focus, "field 'btnFocus'");
    target.btnFocus = finder.castView(view, R.id.btn_focus, "field 'btnFocus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvTopicName = null;
    target.tvTopicNum = null;
    target.tvTopicInfo = null;
    target.btnFocus = null;
    target.tvContent = null;
  }
}
