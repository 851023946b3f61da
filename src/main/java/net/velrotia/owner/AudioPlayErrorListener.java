/*
 * On a playback error, stops the play icon's frame animation, resets the icon to the
 * img_play_audio_3 image and logs the error.
 */
package net.velrotia.owner;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * 音频播放错误监听
 */
class AudioPlayErrorListener implements MediaPlayer.OnErrorListener {

    final PublishDemandActivity activity;

    AudioPlayErrorListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        AnimationDrawable animation = (AnimationDrawable) activity.mAudioPlayAnimationIV.getDrawable();
        animation.stop();
        activity.mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
        PublishDemandActivity.logger.error("录音播放错误");
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call the
        // player's completion listener if one is set.
        return false;
    }
}
