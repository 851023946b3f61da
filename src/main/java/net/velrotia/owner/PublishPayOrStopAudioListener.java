/*
 * A debounced Butter Knife click handler that calls the publish screen's clickPayOrStopAudio,
 * ignoring rapid repeat taps on the audio control.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishPayOrStopAudioListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;

    final PublishDemandActivity$$ViewBinder viewBinder;
    PublishPayOrStopAudioListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;

    }

    @Override
    public void doClick(View p) {
        activity.clickPayOrStopAudio();
    }
}
