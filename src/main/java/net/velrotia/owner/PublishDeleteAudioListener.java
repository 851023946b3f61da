/*
 * A debounced Butter Knife click handler that calls the publish screen's clickDeleteAudio,
 * ignoring rapid repeat taps.
 */
package net.velrotia.owner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PublishDeleteAudioListener extends DebouncingOnClickListener {
    final PublishDemandActivity activity;

    final PublishDemandActivity$$ViewBinder viewBinder;

    PublishDeleteAudioListener(PublishDemandActivity$$ViewBinder publishDemandActivity$$ViewBinder, PublishDemandActivity activity) {
        viewBinder = publishDemandActivity$$ViewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.clickDeleteAudio();
    }
}
