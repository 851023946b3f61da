/*
 * Binds the one button field of a TopicDetailCategoryAdapter row holder: bind finds btn_topic in
 * source, casts it and stores it, and unbind sets the field back to null.
 */
package net.velrotia.owner.adapter;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.owner.R;

public class TopicDetailCategoryAdapter$ViewHolder$$ViewBinder<T extends TopicDetailCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_topic, "field 'btnTopic'");
        target.btnTopic = finder.castView(view, R.id.btn_topic, "field 'btnTopic'");
    }

    @Override public void unbind(T target) {
        target.btnTopic = null;
    }
}
