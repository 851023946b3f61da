/*
 * Finds the topic ListView and the loading layout in TopicSquareFragment's inflated view, casts
 * them and assigns them to its fields, and unbind sets both back to null. findRequiredView fails
 * with the quoted label if either ID is missing from the layout.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class TopicSquareFragment$$ViewBinder<T extends TopicSquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_topic_square, "field 'lvTopicSquare'");
    target.lvTopicSquare = finder.castView(view, R.id.lv_topic_square, "field 'lvTopicSquare'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
  }

  @Override public void unbind(T target) {
    target.lvTopicSquare = null;
    target.loadingLayout = null;
  }
}
