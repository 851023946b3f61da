/*
 * Connects the forum container's title bar, two tab buttons, page container and edit button to its
 * fields. Each required view is found by id and cast to the field's type, and the lookup fails
 * with the quoted description when the id is missing. Three views also get click listeners, each
 * built from this binder and the target: the dynamic tab, the topic-square tab and the edit
 * button. Their descriptions name the handlers clickBtnDynamic, clickBtnTopSquare and
 * clickToReleasActivity.
 */
package net.velrotia.owner.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.owner.R;
import net.velrotia.owner.widgets.ViewPagerNoScroll;

public class ForumFragment$$ViewBinder<T extends net.velrotia.owner.fragment.ForumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'titleTV'");
    target.titleTV = finder.castView(view, R.id.titleTV, "field 'titleTV'");
    view = finder.findRequiredView(source, R.id.titleDivideView, "field 'titleDivideView'");
    target.titleDivideView = finder.castView(view, R.id.titleDivideView, "field 'titleDivideView'");
    // From here on, the tab buttons and the edit button get a listener right after their field is
    // assigned.
    view = finder.findRequiredView(source, R.id.btn_dynamic, "field 'btnDynamic' and method 'clickBtnDynamic'");
    target.btnDynamic = finder.castView(view, R.id.btn_dynamic, "field 'btnDynamic'");
    view.setOnClickListener(
      new ForumDynamicClickListener(this, target)
      );
    view = finder.findRequiredView(source, R.id.btn_top_square, "field 'btnTopSquare' and method 'clickBtnTopSquare'");
    target.btnTopSquare = finder.castView(view, R.id.btn_top_square, "field 'btnTopSquare'");
    view.setOnClickListener(
      new ForumTopSquareClickListener(this, target)
      );
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.ib_forum_edit, "field 'ibForumEdit' and method 'clickToReleasActivity'");
    target.ibForumEdit = finder.castView(view, R.id.ib_forum_edit, "field 'ibForumEdit'");
    view.setOnClickListener(
      new ForumReleaseClickListener(this, target)
      );
  }
  /**
   * Nulls all seven bound fields so that the fragment keeps no views after its layout is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.titleTV = null;
    target.titleDivideView = null;
    target.btnDynamic = null;
    target.btnTopSquare = null;
    target.viewpager = null;
    target.ibForumEdit = null;
  }
}
