/*
 * Binds PayActivity's views and click handlers by resource id: bind fills each annotated field
 * from the source and attaches listeners, and unbind clears the fields again. Each listener is
 * built with both this binder and the target activity.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

public class PayActivity$$ViewBinder<T extends net.velrotia.owner.PayActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs a listener as well as, or instead of, a field.
    View view;
    // findRequiredView throws with the given description when the id is missing, so each of these
    // ids must exist in the layout; castView casts to the field's declared type.
    target.mShopsNameTV = finder.castView((View) finder.findRequiredView(source, R.id.shopsNameTV, "field 'mShopsNameTV'"), R.id.shopsNameTV, "field 'mShopsNameTV'");
    target.mPriceTV = finder.castView((View) finder.findRequiredView(source, R.id.priceTV, "field 'mPriceTV'"), R.id.priceTV, "field 'mPriceTV'");
    target.xiuchebiPriceTV = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiPriceTV, "field 'xiuchebiPriceTV'"), R.id.xiuchebiPriceTV, "field 'xiuchebiPriceTV'");
    target.mShifuTV = finder.castView((View) finder.findRequiredView(source, R.id.shifuTV, "field 'mShifuTV'"), R.id.shifuTV, "field 'mShifuTV'");
    target.mTitleTV = finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    target.mXiuchebiNumET = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiNumET, "field 'mXiuchebiNumET'"), R.id.xiuchebiNumET, "field 'mXiuchebiNumET'");
    target.mXiuchebiMoneyTV = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiMoneyTV, "field 'mXiuchebiMoneyTV'"), R.id.xiuchebiMoneyTV, "field 'mXiuchebiMoneyTV'");
    target.mXiuchebiPromptTV = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV'"), R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV'");
    target.mXiuchebiNumLL = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiNumLL, "field 'mXiuchebiNumLL'"), R.id.xiuchebiNumLL, "field 'mXiuchebiNumLL'");
    // The description names clickAlipay, the @OnClick method PayActivity declares for this id; the
    // same view gets both the field and the click listener.
    view = (View) finder.findRequiredView(source, R.id.alipayLL, "field 'mAlipayLL' and method 'clickAlipay'");
    target.mAlipayLL = finder.castView(view, R.id.alipayLL, "field 'mAlipayLL'");
    view.setOnClickListener(
      new PayAlipayClickListener(this, target));
    target.mXiuchebiLL = finder.castView((View) finder.findRequiredView(source, R.id.xiuchebiLL, "field 'mXiuchebiLL'"), R.id.xiuchebiLL, "field 'mXiuchebiLL'");
    view = (View) finder.findRequiredView(source, R.id.offlinePayLL, "field 'mOfflinePayLL' and method 'clickOfflinePayLL'");
    target.mOfflinePayLL = finder.castView(view, R.id.offlinePayLL, "field 'mOfflinePayLL'");
    view.setOnClickListener(
      new PayOfflineClickListener(this, target));
    target.mPayTypeLL = finder.castView((View) finder.findRequiredView(source, R.id.payTypeLL, "field 'mPayTypeLL'"), R.id.payTypeLL, "field 'mPayTypeLL'");
    view = (View) finder.findRequiredView(source, R.id.surePayBtn, "field 'mSurePayBtn' and method 'clickSurePay'");
    target.mSurePayBtn = finder.castView(view, R.id.surePayBtn, "field 'mSurePayBtn'");
    view.setOnClickListener(
      new PaySurePayClickListener(this, target));
    // This checkbox and the back button have no fields, only listeners; the checkbox is cast to
    // CompoundButton because that is the type that takes an OnCheckedChangeListener.
    view = (View) finder.findRequiredView(source, R.id.xiuCheBiCB, "method 'checkXiuchebi'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new PayXiuchebiCheckedListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(
      new PayBackClickListener2(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fourteen fields are cleared; the listeners stay on the views.
    target.mShopsNameTV = null;
    target.mPriceTV = null;
    target.xiuchebiPriceTV = null;
    target.mShifuTV = null;
    target.mTitleTV = null;
    target.mXiuchebiNumET = null;
    target.mXiuchebiMoneyTV = null;
    target.mXiuchebiPromptTV = null;
    target.mXiuchebiNumLL = null;
    target.mAlipayLL = null;
    target.mXiuchebiLL = null;
    target.mOfflinePayLL = null;
    target.mPayTypeLL = null;
    target.mSurePayBtn = null;
  }
}
