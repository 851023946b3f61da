/*
 * Binds and releases the single button of ForumDynamicTipsAdapter's row holder: bind looks up
 * btn_topic in the source and casts it into btnTopic.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class ForumDynamicTipsAdapter$ViewHolder$$ViewBinder<T extends ForumDynamicTipsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_topic, "field 'btnTopic'");
    target.btnTopic = finder.castView(view, R.id.btn_topic, "field 'btnTopic'");
  }

  /**
   * Nulling the field drops the holder's reference to the row view.
   */
  @Override public void unbind(T target) {
    target.btnTopic = null;
  }
}
