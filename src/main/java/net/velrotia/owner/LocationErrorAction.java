/*
 * Reacts to a failed location fix by showing a toast and continuing the start flow through the
 * guide-page check. It then logs the failure, so startup goes on without a location.
 */
package net.velrotia.owner;

import android.util.Log;
import android.widget.Toast;

class LocationErrorAction implements rx.functions.Action1<Throwable> {

    final StartActivity activity;

    LocationErrorAction(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable e) {
        onLocationError(e);
    }

    public void onLocationError(Throwable e) {
        Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
        activity.checkGuidePage();
        Log.e(StartActivity.TAG, "定位失败");
    }
}
