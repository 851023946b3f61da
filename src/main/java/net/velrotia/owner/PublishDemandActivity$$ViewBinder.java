/*
 * Wires a PublishDemandActivity to its inflated views. bind looks up each required id through the
 * finder, casts the view to the type of the matching field on target and stores it. For clickable
 * ids it also attaches a listener built from this binder and target. Each lookup carries a text
 * naming the field or method involved, which the finder can use when a view is missing. unbind
 * clears only the view fields and leaves the listeners attached in bind on their views.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.ButterKnife;

public class PublishDemandActivity$$ViewBinder<T extends PublishDemandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called once the target's layout is in place. findRequiredView does not return null, so a
   * layout lacking any of these ids fails here instead of leaving a field unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mMapView = finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mMapView'"), R.id.mapView, "field 'mMapView'");
    target.mTitleTV = finder.castView((View) finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'"), R.id.titleTV, "field 'mTitleTV'");
    // This one local is reused for every id that needs both a field and a click handler, so each
    // looked-up view feeds the cast and then setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.vehicleET, "field 'mVehicleET' and method 'clickSelectVehicle'");
    target.mVehicleET = finder.castView(view, R.id.vehicleET, "field 'mVehicleET'");
    // For the vehicle, service mode and service time fields, the same view is both bound to a
    // field and given a click handler. Each handler is debounced, so a second quick tap is ignored.
    view.setOnClickListener(new PublishSelectVehicleListener(this, target));
    view = finder.findRequiredView(source, R.id.serviceModeET, "field 'mServiceModeET' and method 'clickSelectServiceMode'");
    target.mServiceModeET = finder.castView(view, R.id.serviceModeET, "field 'mServiceModeET'");
    view.setOnClickListener(new PublishSelectServiceModeListener(this, target));
    view = finder.findRequiredView(source, R.id.serviceTimeET, "field 'mServiceTimeET' and method 'clickSelectServiceTime'");
    target.mServiceTimeET = finder.castView(view, R.id.serviceTimeET, "field 'mServiceTimeET'");
    view.setOnClickListener(new PublishSelectServiceTimeListener(this, target));
    target.mRemarkET = finder.castView((View) finder.findRequiredView(source, R.id.remarkET, "field 'mRemarkET'"), R.id.remarkET, "field 'mRemarkET'");
    target.mShowedAudioLL = finder.castView((View) finder.findRequiredView(source, R.id.showedAudioLL, "field 'mShowedAudioLL'"), R.id.showedAudioLL, "field 'mShowedAudioLL'");
    target.mImagesGV = finder.castView((View) finder.findRequiredView(source, R.id.imageGridView, "field 'mImagesGV'"), R.id.imageGridView, "field 'mImagesGV'");
    target.mRecordAudioRL = finder.castView((View) finder.findRequiredView(source, R.id.recordLayout, "field 'mRecordAudioRL'"), R.id.recordLayout, "field 'mRecordAudioRL'");
    target.mRecordedAudioTimeTV = finder.castView((View) finder.findRequiredView(source, R.id.recordedAudioTimeTV, "field 'mRecordedAudioTimeTV'"), R.id.recordedAudioTimeTV, "field 'mRecordedAudioTimeTV'");
    target.mAudioPlayAnimationIV = finder.castView((View) finder.findRequiredView(source, R.id.audioPlayAnimationIV, "field 'mAudioPlayAnimationIV'"), R.id.audioPlayAnimationIV, "field 'mAudioPlayAnimationIV'");
    // From here on the ids have click handlers only, so these views are looked up but never stored
    // on the target.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBackButton'");
    view.setOnClickListener(new PublishBackButtonListener(this, target));
    view = finder.findRequiredView(source, R.id.imagesLL, "method 'clickSelectImages'");
    view.setOnClickListener(new PublishSelectImagesListener(this, target));
    view = finder.findRequiredView(source, R.id.audioLL, "method 'clickRecordAudio'");
    view.setOnClickListener(new PublishRecordAudioListener(this, target));
    view = finder.findRequiredView(source, R.id.deleteAudioIV, "method 'clickDeleteAudio'");
    view.setOnClickListener(new PublishDeleteAudioListener(this, target));
    view = finder.findRequiredView(source, R.id.audioRecordLL, "method 'clickPayOrStopAudio'");
    view.setOnClickListener(new PublishPayOrStopAudioListener(this, target));
    view = finder.findRequiredView(source, R.id.submitTV, "method 'clickSubmit'");
    view.setOnClickListener(new PublishSubmitListener(this, target));
  }

  /**
   * Nulls the same eleven fields that bind assigned, so the activity stops holding those views;
   * views that only got a listener, such as the back button, were never stored.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mTitleTV = null;
    target.mVehicleET = null;
    target.mServiceModeET = null;
    target.mServiceTimeET = null;
    target.mRemarkET = null;
    target.mShowedAudioLL = null;
    target.mImagesGV = null;
    target.mRecordAudioRL = null;
    target.mRecordedAudioTimeTV = null;
    target.mAudioPlayAnimationIV = null;
  }
}
