/*
 * Fills the three view fields of a TopicCategoryAdapter row holder from a row view and empties
 * them again. bind looks up each id in source, casts the view to the field's type and stores it,
 * and unbind sets the same three fields back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class TopicCategoryAdapter$ViewHolder$$ViewBinder<T extends TopicCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_category, "field 'ivCategory'");
        target.ivCategory = finder.castView(view, R.id.iv_category, "field 'ivCategory'");
        view = finder.findRequiredView(source, R.id.iv_ischeck, "field 'ivIscheck'");
        target.ivIscheck = finder.castView(view, R.id.iv_ischeck, "field 'ivIscheck'");
        view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
        target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    }

    @Override public void unbind(T target) {
        target.ivCategory = null;
        target.ivIscheck = null;
        target.tvText = null;
    }
}
