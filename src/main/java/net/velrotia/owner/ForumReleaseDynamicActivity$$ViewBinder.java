/*
 * Connects ForumReleaseDynamicActivity's ten view fields to the views of an inflated layout and
 * clears them again. bind looks up each view by id in source through the Finder and casts it into
 * the matching field of target. It also attaches click listeners to four of those views, each
 * listener built with this binder and the target. unbind sets the same ten fields back to null,
 * and bind must run before the activity touches any of them.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.owner.widgets.CommonGridView;

/**
 * The type parameter lets the same binder serve the activity and any subclass of it.
 */
public class ForumReleaseDynamicActivity$$ViewBinder<T extends ForumReleaseDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source and uses the description text in
    // its error. This description names both a field and a click method because the view serves
    // both.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn' and method 'clickBackBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    // The listener is set on the found view itself, so a tap reaches the target's method only
    // through this object.
    view.setOnClickListener(new ForumReleaseBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.titleDivideView, "field 'titleDivideView'");
    target.titleDivideView = finder.castView(view, R.id.titleDivideView, "field 'titleDivideView'");
    view = finder.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleLayout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'etComment'");
    target.etComment = finder.castView(view, R.id.et_comment, "field 'etComment'");
    view = finder.findRequiredView(source, R.id.btn_choose_topic, "field 'btnChooseTopic' and method 'clickChooseTopic'");
    target.btnChooseTopic = finder.castView(view, R.id.btn_choose_topic, "field 'btnChooseTopic'");
    view.setOnClickListener(new ForumReleaseChooseTopicClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_camara, "field 'ibCamara' and method 'chooseImg'");
    target.ibCamara = finder.castView(view, R.id.ib_camara, "field 'ibCamara'");
    view.setOnClickListener(new ForumReleaseChooseImgClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'release'");
    target.btnRelease = finder.castView(view, R.id.btn_release, "field 'btnRelease'");
    view.setOnClickListener(new ForumReleaseSubmitClickListener(this, target));
    // The two grids only get fields here; their item clicks are wired by the activity in
    // initViews.
    view = finder.findRequiredView(source, R.id.gv_image, "field 'gvImage'");
    target.gvImage = finder.castView(view, R.id.gv_image, "field 'gvImage'");
    view = finder.findRequiredView(source, R.id.gv_topic_category, "field 'gvTopicCategory'");
    target.gvTopicCategory = finder.castView(view, R.id.gv_topic_category, "field 'gvTopicCategory'");
  }

  /**
   * Only the field references are dropped; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTV = null;
    target.titleDivideView = null;
    target.titleLayout = null;
    target.etComment = null;
    target.btnChooseTopic = null;
    target.ibCamara = null;
    target.btnRelease = null;
    target.gvImage = null;
    target.gvTopicCategory = null;
  }
}
