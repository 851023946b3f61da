/*
 * Copies the topic picker's views into a TopicCategoryActivity. bind finds each required id and
 * casts it into its field, and unbind sets all four fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.owner.widgets.CommonGridView;

public class TopicCategoryActivity$$ViewBinder<T extends TopicCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.gv_topic_category, "field 'gvTopicCategory'");
    target.gvTopicCategory = finder.castView(view, R.id.gv_topic_category, "field 'gvTopicCategory'");
    // rl_confirm is both kept in a field and given a TopicConfirmClickListener that carries this
    // binder and the target.
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm' and method 'Confirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
    view.setOnClickListener(
      new TopicConfirmClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTV = null;
    target.gvTopicCategory = null;
    target.rlConfirm = null;
  }
}
