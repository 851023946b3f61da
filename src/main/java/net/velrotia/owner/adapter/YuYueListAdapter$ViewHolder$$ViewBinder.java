/*
 * Binds the four text fields of a YuYueListAdapter row holder from a row view and releases them.
 * bind looks up each id in source, casts the view to the field's type and stores it, and unbind
 * nulls the four fields again.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class YuYueListAdapter$ViewHolder$$ViewBinder<T extends YuYueListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
        target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
        view = finder.findRequiredView(source, R.id.timeTV, "field 'mServiceTimeTV'");
        target.mServiceTimeTV = finder.castView(view, R.id.timeTV, "field 'mServiceTimeTV'");
        // Binding follows the id: serviceCategoryET fills mServiceCategoryTV and numberTV fills
        // mStatusTV.
        view = finder.findRequiredView(source, R.id.serviceCategoryET, "field 'mServiceCategoryTV'");
        target.mServiceCategoryTV = finder.castView(view, R.id.serviceCategoryET, "field 'mServiceCategoryTV'");
        view = finder.findRequiredView(source, R.id.numberTV, "field 'mStatusTV'");
        target.mStatusTV = finder.castView(view, R.id.numberTV, "field 'mStatusTV'");
    }

    @Override public void unbind(T target) {
        target.mNameTV = null;
        target.mServiceTimeTV = null;
        target.mServiceCategoryTV = null;
        target.mStatusTV = null;
    }
}
