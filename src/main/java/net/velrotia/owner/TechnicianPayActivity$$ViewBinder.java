/*
 * Copies the pay screen's views out of the inflated layout into the activity's fields and attaches
 * its click and checked-change listeners; unbind later drops the field references. Each lookup
 * goes through findRequiredView, which fails with the quoted description when an id is absent, and
 * castView converts the view to the field's declared type. The sure-pay button, the coin checkbox
 * and the back button each get a listener built from this binder and the target. The checkbox and
 * the back button are used only for their listeners and are never stored in a field.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class TechnicianPayActivity$$ViewBinder<T extends TechnicianPayActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs against a layout that is already inflated, so the activity must set its content view
     * before binding.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.shopsNameTV, "field 'mShopsNameTV'");
        target.mShopsNameTV = finder.castView(view, R.id.shopsNameTV, "field 'mShopsNameTV'");
        view = finder.findRequiredView(source, R.id.priceTV, "field 'mPriceTV'");
        target.mPriceTV = finder.castView(view, R.id.priceTV, "field 'mPriceTV'");
        view = finder.findRequiredView(source, R.id.shifuTV, "field 'mShifuTV'");
        target.mShifuTV = finder.castView(view, R.id.shifuTV, "field 'mShifuTV'");
        view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
        target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
        view = finder.findRequiredView(source, R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV'");
        target.mXiuchebiPromptTV = finder.castView(view, R.id.xiuchebiPromptTV, "field 'mXiuchebiPromptTV'");
        view = finder.findRequiredView(source, R.id.xiuchebiTV, "field 'mXiuchebiTV'");
        target.mXiuchebiTV = finder.castView(view, R.id.xiuchebiTV, "field 'mXiuchebiTV'");
        view = finder.findRequiredView(source, R.id.alipayLL, "field 'mAlipayLL'");
        target.mAlipayLL = finder.castView(view, R.id.alipayLL, "field 'mAlipayLL'");
        view = finder.findRequiredView(source, R.id.xiuchebiLL, "field 'mXiuchebiLL'");
        target.mXiuchebiLL = finder.castView(view, R.id.xiuchebiLL, "field 'mXiuchebiLL'");
        view = finder.findRequiredView(source, R.id.payTypeLL, "field 'mPayTypeLL'");
        target.mPayTypeLL = finder.castView(view, R.id.payTypeLL, "field 'mPayTypeLL'");
        // The description names both the field and the clickSurePayBtn method, so a failure
        // message covers both uses of this view.
        view = finder.findRequiredView(source, R.id.surePayBtn, "field 'mSurePayBtn' and method 'clickSurePayBtn'");
        target.mSurePayBtn = finder.castView(view, R.id.surePayBtn, "field 'mSurePayBtn'");
        // The listener goes on the local view, which still holds the sure-pay button found just
        // above; the checkbox looked up next is cast to CompoundButton only to reach
        // setOnCheckedChangeListener.
        view.setOnClickListener(new SurePayClickListener(this, target));
        ((CompoundButton) finder.findRequiredView(source, R.id.xiuCheBiCB, "method 'checkXiuchebi'")).setOnCheckedChangeListener(
            new XiuchebiCheckedListener(this, target));
        view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
        view.setOnClickListener(new TechnicianPayBackClickListener(this, target));
    }

    /**
     * Clears the ten view fields set in bind; the listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.mShopsNameTV = null;
        target.mPriceTV = null;
        target.mShifuTV = null;
        target.mTitleTV = null;
        target.mXiuchebiPromptTV = null;
        target.mXiuchebiTV = null;
        target.mAlipayLL = null;
        target.mXiuchebiLL = null;
        target.mPayTypeLL = null;
        target.mSurePayBtn = null;
    }
}
