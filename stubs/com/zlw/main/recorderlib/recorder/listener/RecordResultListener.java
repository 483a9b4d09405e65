/*
 * Stand-in for the audio recorder library's result callback (see RecordManager).
 */
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
