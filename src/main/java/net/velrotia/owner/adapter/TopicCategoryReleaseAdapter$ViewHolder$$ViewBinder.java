/*
 * Binds and releases the single text view of a TopicCategoryReleaseAdapter row holder. bind finds
 * the view by id in source, casts it to the field's type and stores it, and unbind sets the field
 * back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class TopicCategoryReleaseAdapter$ViewHolder$$ViewBinder<T extends TopicCategoryReleaseAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_release_topic_category, "field 'btnReleaseTopicCategory'");
    target.btnReleaseTopicCategory = finder.castView(view, R.id.btn_release_topic_category, "field 'btnReleaseTopicCategory'");
  }

  @Override
  public void unbind(T target) {
    target.btnReleaseTopicCategory = null;
  }
}
