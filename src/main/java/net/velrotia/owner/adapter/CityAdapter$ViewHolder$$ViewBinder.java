/*
 * Binds and releases the two views of a CityAdapter row holder: bind looks up the name text view
 * and the divider by id in the given source and stores them on the target, and fails if either is
 * absent; unbind sets both fields back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

/**
 * ViewHolder$$ViewBinder for net.velrotia.owner.adapter.CityAdapter$ViewHolder
 */
public class CityAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.owner.adapter.CityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
      target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
      view = finder.findRequiredView(source, R.id.divideView, "field 'mDivideView'");
      target.mDivideView = view;
    }

    @Override
    public void unbind(final T target) {
      target.mNameTV = null;
      target.mDivideView = null;
    }
}
