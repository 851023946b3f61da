/*
 * Records microphone audio into AMR files, one recording at a time, through a lazily built shared
 * instance. start and stop are synchronized and share recorder and filePath: start ends any
 * running take and then sets up a new MediaRecorder, while stop ends the recorder and releases it.
 * getFilePath names a finished file only after stop.
 */
package net.velrotia.owner.media;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * 录音器，全局只有一个。每次开始录音都写到缓存目录下的新 amr 文件，
 * 停止后可用 getFilePath() 取得刚录好的文件
 */
public class AudioRecorder {

    private static AudioRecorder instance;

    private final Context context;
    private MediaRecorder recorder;
    private String filePath;

    private AudioRecorder(Context context) {
        // Keeps the application context so the long-lived instance does not hold on to the
        // caller's Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecorder getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecorder(context);
        }
        return instance;
    }

    /**
     * 开始录音；上一次录音未停止时先停止它
     */
    public synchronized void start() {
        // Stopping first releases any earlier recorder, and its path is then replaced below, so
        // read getFilePath before restarting.
        stop();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, "audio_" + System.currentTimeMillis() + ".amr");
        filePath = file.getAbsolutePath();

        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder requires this order: source, format, encoder, output, prepare, then
            // start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(filePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            // Assigned only after start succeeds, so a failed start leaves recorder null and a
            // later stop does nothing.
            recorder = mediaRecorder;
        } catch (IOException | RuntimeException e) {
            // 没有麦克风权限或设备被占用时录不了音
            e.printStackTrace();
            mediaRecorder.release();
            filePath = null;
        }
    }

    /**
     * 停止录音并释放录音设备；没有在录音时什么也不做
     */
    public synchronized void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 开始后立刻停止时没有录到数据，stop 会抛出异常，这段录音作废
            e.printStackTrace();
            new File(filePath).delete();
            filePath = null;
        } finally {
            // Release runs whether stop succeeded or threw, which frees the device for the next
            // start.
            recorder.release();
            recorder = null;
        }
    }

    /**
     * 与 start() 相同
     */
    public void startRecording() {
        start();
    }

    /**
     * 与 stop() 相同
     */
    public void stopRecording() {
        stop();
    }

    /**
     * 最近一次录音的文件路径；还没有录过音、或最近一次没有录成时为 null
     */
    public String getFilePath() {
        return filePath;
    }
}
