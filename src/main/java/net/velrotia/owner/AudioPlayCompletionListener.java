/*
 * When recorded audio finishes playing, stops the frame animation on the play icon, shows the
 * img_play_audio_3 image instead and logs a warning. The icon's drawable must still be an
 * AnimationDrawable, since it is cast before stop().
 */
package net.velrotia.owner;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;

/**
 * 音频播放完成监听
 */
class AudioPlayCompletionListener implements MediaPlayer.OnCompletionListener {

    final PublishDemandActivity activity;

    AudioPlayCompletionListener(PublishDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AnimationDrawable animation = (AnimationDrawable) activity.mAudioPlayAnimationIV.getDrawable();
        animation.stop();
        activity.mAudioPlayAnimationIV.setImageResource(R.drawable.img_play_audio_3);
        PublishDemandActivity.logger.warn("录音播放完毕");
    }
}
