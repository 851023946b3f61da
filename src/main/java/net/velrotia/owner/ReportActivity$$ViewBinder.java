/*
 * ButterKnife binder for ReportActivity. bind fills five fields: the submit button, the counter
 * text, the title, the content input and the qq input. No click listeners are wired here;
 * ReportActivity.onCreate attaches them by hand after binding. unbind nulls all five fields. Any
 * id missing from the layout makes findRequiredView throw during bind.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.submit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.submitBtn, "field 'submit'"), R.id.submitBtn, "field 'submit'");
    target.numText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.numText, "field 'numText'"), R.id.numText, "field 'numText'");
    // The field titleText is bound to the shared titleTV id used by the other screens.
    target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'titleText'"), R.id.titleTV, "field 'titleText'");
    target.content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contentEdit, "field 'content'"), R.id.contentEdit, "field 'content'");
    target.qq = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.qqEdit, "field 'qq'"), R.id.qqEdit, "field 'qq'");
  }

  @Override
  public void unbind(T target) {
    target.submit = null;
    target.numText = null;
    target.titleText = null;
    target.content = null;
    target.qq = null;
  }
}
