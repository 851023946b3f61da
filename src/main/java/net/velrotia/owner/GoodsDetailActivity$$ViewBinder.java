/*
 * Connects GoodsDetailActivity's twelve view fields to the views of an inflated layout and clears
 * them again. bind finds each view by id in source through the Finder and casts it into the
 * target's field. The back button gets only a click listener, built with this binder and the
 * target. unbind sets the twelve fields back to null.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    view = finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mNameTV = finder.castView(view, R.id.nameTV, "field 'mNameTV'");
    view = finder.findRequiredView(source, R.id.brandTV, "field 'mBrandTV'");
    target.mBrandTV = finder.castView(view, R.id.brandTV, "field 'mBrandTV'");
    view = finder.findRequiredView(source, R.id.merchantTV, "field 'mMerchantTV'");
    target.mMerchantTV = finder.castView(view, R.id.merchantTV, "field 'mMerchantTV'");
    view = finder.findRequiredView(source, R.id.xxCodeTV, "field 'mXXCodeTV'");
    target.mXXCodeTV = finder.castView(view, R.id.xxCodeTV, "field 'mXXCodeTV'");
    view = finder.findRequiredView(source, R.id.rukuDateTV, "field 'mRuKuDateTV'");
    target.mRuKuDateTV = finder.castView(view, R.id.rukuDateTV, "field 'mRuKuDateTV'");
    view = finder.findRequiredView(source, R.id.chukuDateTV, "field 'mChuKuDateTV'");
    target.mChuKuDateTV = finder.castView(view, R.id.chukuDateTV, "field 'mChuKuDateTV'");
    // The field name and the id differ here; the lookup goes by the id shiyongchelingTV and stores
    // into mShiYongCheLiangTV.
    view = finder.findRequiredView(source, R.id.shiyongchelingTV, "field 'mShiYongCheLiangTV'");
    target.mShiYongCheLiangTV = finder.castView(view, R.id.shiyongchelingTV, "field 'mShiYongCheLiangTV'");
    view = finder.findRequiredView(source, R.id.sanbaoTV, "field 'mSanBaoTV'");
    target.mSanBaoTV = finder.castView(view, R.id.sanbaoTV, "field 'mSanBaoTV'");
    view = finder.findRequiredView(source, R.id.merchantNumTV, "field 'mMerchantNumTV'");
    target.mMerchantNumTV = finder.castView(view, R.id.merchantNumTV, "field 'mMerchantNumTV'");
    view = finder.findRequiredView(source, R.id.loadingLayout, "field 'mLoadingRL'");
    target.mLoadingRL = finder.castView(view, R.id.loadingLayout, "field 'mLoadingRL'");
    view = finder.findRequiredView(source, R.id.failureLayout, "field 'mFailureRL'");
    target.mFailureRL = finder.castView(view, R.id.failureLayout, "field 'mFailureRL'");
    // The back button has no field on the target, so its view is used only for the listener and
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBack'");
    view.setOnClickListener(new GoodsDetailBackClickListener(this, target));
  }

  /**
   * Leaves the back button's listener in place and drops only the field references.
   */
  @Override public void unbind(T target) {
    target.mTitleTV = null;
    target.mNameTV = null;
    target.mBrandTV = null;
    target.mMerchantTV = null;
    target.mXXCodeTV = null;
    target.mRuKuDateTV = null;
    target.mChuKuDateTV = null;
    target.mShiYongCheLiangTV = null;
    target.mSanBaoTV = null;
    target.mMerchantNumTV = null;
    target.mLoadingRL = null;
    target.mFailureRL = null;
  }
}
