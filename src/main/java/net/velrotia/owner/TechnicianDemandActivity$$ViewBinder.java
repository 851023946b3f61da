/*
 * Connects TechnicianDemandActivity to its inflated layout. bind looks up each view by id, stores
 * eleven of them in the activity's fields and attaches debounced click listeners that call the
 * activity's handler methods; unbind clears those same eleven fields. bind must run after the
 * layout is set, because every lookup is required and fails with an error naming the field or
 * method when the id is absent.
 */
package net.velrotia.owner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;

import net.velrotia.owner.widgets.ExpandableHeightGridView;

public class TechnicianDemandActivity$$ViewBinder<T extends TechnicianDemandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only feeds the error message when the view is
   * missing or has the wrong type. It names the field and handler so the failing binding can be
   * traced.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitleTV'");
    target.mTitleTV = finder.castView(view, R.id.titleTV, "field 'mTitleTV'");
    // The vehicle view is both stored and clickable, so this single lookup serves the field and
    // the listener attached just below.
    view = finder.findRequiredView(source, R.id.vehicleET, "field 'mVehicleET' and method 'clickSelectVehicle'");
    target.mVehicleET = finder.castView(view, R.id.vehicleET, "field 'mVehicleET'");
    // DebouncingOnClickListener ignores a further click that arrives while the previous one is
    // still being handled, so a double tap does not open the vehicle picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelectVehicle();
      }
    });
    view = finder.findRequiredView(source, R.id.serviceTimeET, "field 'mServiceTimeET' and method 'clickSelectServiceTime'");
    target.mServiceTimeET = finder.castView(view, R.id.serviceTimeET, "field 'mServiceTimeET'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelectServiceTime();
      }
    });
    view = finder.findRequiredView(source, R.id.remarkET, "field 'mRemarkET'");
    target.mRemarkET = finder.castView(view, R.id.remarkET, "field 'mRemarkET'");
    view = finder.findRequiredView(source, R.id.audioLL, "field 'mAudioLL'");
    target.mAudioLL = finder.castView(view, R.id.audioLL, "field 'mAudioLL'");
    view = finder.findRequiredView(source, R.id.imageGridView, "field 'mImagesGV'");
    target.mImagesGV = finder.castView(view, R.id.imageGridView, "field 'mImagesGV'");
    view = finder.findRequiredView(source, R.id.showedAudioLL, "field 'mShowedAudioLL'");
    target.mShowedAudioLL = finder.castView(view, R.id.showedAudioLL, "field 'mShowedAudioLL'");
    view = finder.findRequiredView(source, R.id.recordedAudioTimeTV, "field 'mRecordedAudioTimeTV'");
    target.mRecordedAudioTimeTV = finder.castView(view, R.id.recordedAudioTimeTV, "field 'mRecordedAudioTimeTV'");
    view = finder.findRequiredView(source, R.id.audioPlayAnimationIV, "field 'mAudioPlayAnimationIV'");
    target.mAudioPlayAnimationIV = finder.castView(view, R.id.audioPlayAnimationIV, "field 'mAudioPlayAnimationIV'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // From here on, views only receive click listeners and are never stored in fields, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backBtn, "method 'clickBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBackButton();
      }
    });
    view = finder.findRequiredView(source, R.id.imagesLL, "method 'clickSelectImages'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSelectImages();
      }
    });
    view = finder.findRequiredView(source, R.id.deleteAudioIV, "method 'clickDeleteAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDeleteAudio();
      }
    });
    view = finder.findRequiredView(source, R.id.audioRecordLL, "method 'clickPayOrStopAudio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickPayOrStopAudio();
      }
    });
    view = finder.findRequiredView(source, R.id.submitTV, "method 'clickSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.updateMapStatusImg, "method 'clickUpdateMapStatusImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickUpdateMapStatusImg();
      }
    });
  }

  /**
   * Only the stored fields are set to null. The click listeners stay on the views and still refer
   * to the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mMapView = null;
    target.mTitleTV = null;
    target.mVehicleET = null;
    target.mServiceTimeET = null;
    target.mRemarkET = null;
    target.mAudioLL = null;
    target.mImagesGV = null;
    target.mShowedAudioLL = null;
    target.mRecordedAudioTimeTV = null;
    target.mAudioPlayAnimationIV = null;
    target.mScrollView = null;
  }
}
