/*
 * Stand-in for the audio recorder library (com.zlw.main.recorderlib), which no registry here
 * serves; only the members the app calls. It records from the microphone with Android's
 * MediaRecorder into a file in the chosen folder and hands the file to the result listener when
 * recording stops. Android has no MP3 encoder, so the audio is AAC whatever format is chosen; the
 * file is named with the chosen format's extension.
 */
package com.zlw.main.recorderlib;

import android.app.Application;
import android.media.MediaRecorder;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;

public class RecordManager {
    private static final RecordManager INSTANCE = new RecordManager();

    private RecordConfig.RecordFormat format = RecordConfig.RecordFormat.MP3;
    private String recordDir;
    private RecordResultListener resultListener;
    private MediaRecorder mediaRecorder;
    private File file;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, boolean showLog) {
        if (recordDir == null) {
            recordDir = application.getExternalFilesDir(null) + "/Record/";
        }
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        this.format = format;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        File dir = new File(recordDir);
        dir.mkdirs();
        file = new File(dir, "record_" + System.currentTimeMillis() + format.getExtension());
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        if (mediaRecorder != null) {
            mediaRecorder.pause();
        }
    }

    public void resume() {
        if (mediaRecorder != null) {
            mediaRecorder.resume();
        }
    }

    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (resultListener != null) {
            resultListener.onResult(file);
        }
    }
}
