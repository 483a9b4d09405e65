/*
 * Activity with a translucent status bar that opens a media picker chosen by the int extra type
 * and waits for its result. It turns the returned file paths into key/value items tagged pic or
 * video, passes them to DataCallbacks, clears the listener and finishes. Types 1 to 4 each set a
 * picker mode and a request code. Type 5 dispatches an empty list at once. Any other type, or an
 * exception while starting, finishes without dispatching. The request code chosen in onCreate is
 * what onActivityResult uses to decide whether to read PHOTOS, a list, or VIDEOS, a single string.
 */
package com.zenvotia.module.medias;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import cos.callback.DataCallbacks;
import cos.callback.KeyValueItem;
import lib.picker.media.MediaPicker;

public class OpenMediaActivity extends Activity {

    /**
     * Defaults to -1 when the extra is missing, which falls to the default branch and finishes at
     * once.
     */
    public int mediaType;
    /**
     * Defaults to 9 when the caller passes no max extra.
     */
    public int maxCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try{
            mediaType = getIntent().getIntExtra("type", -1);
            maxCount = getIntent().getIntExtra("max", 9);
            // Mapping from type to mode and request code: 1 gives mode 1 and code 100, 2 gives
            // mode 0 and 102, 3 gives mode 2 and 101, and 4 gives mode 3 and 103. Codes 100 and
            // 102 return photos; 101 and 103 return a video.
            switch (mediaType) {
                case 1: {
                    MediaPicker picker = MediaPicker.with(this);
                    picker.setMode(1);
                    picker.setMaxCount(maxCount);
                    picker.setRequestCode(100);
                    picker.start();
                    break;
                }
                case 2: {
                    MediaPicker picker = MediaPicker.with(this);
                    picker.setMode(0);
                    picker.setMaxCount(maxCount);
                    picker.setRequestCode(102);
                    picker.start();
                    break;
                }
                case 3: {
                    MediaPicker picker = MediaPicker.with(this);
                    picker.setMode(2);
                    picker.setMaxCount(maxCount);
                    picker.setRequestCode(101);
                    picker.start();
                    break;
                }
                case 4: {
                    MediaPicker picker = MediaPicker.with(this);
                    picker.setMode(3);
                    picker.setMaxCount(maxCount);
                    picker.setRequestCode(103);
                    picker.start();
                    break;
                }
                // Answers at once with an empty list and clears the listener without opening any
                // picker.
                case 5:
                    DataCallbacks.dispatch(new ArrayList<KeyValueItem>());
                    DataCallbacks.clearListener();
                    finish();
                    break;
                // Finishes without dispatching, so a waiting listener gets no callback and is not
                // cleared.
                default:
                    finish();
                    break;
            }
        }catch (Exception e){
            // A failure while starting a picker also finishes without dispatching or clearing the
            // listener.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Starts empty, so a cancelled pick or an unknown request code still dispatches an empty
        // list.
        List<KeyValueItem> photos = new ArrayList<>();

        // Data is read only when the result is RESULT_OK; any other result code gives the empty
        // list.
        if (resultCode == RESULT_OK){
            if(100 == requestCode){
                ArrayList<String> paths = (ArrayList<String>)data.getSerializableExtra("PHOTOS");
                if(paths != null && paths.size() > 0){
                    // Each path becomes one item whose key is the path and whose value is pic; for
                    // example, two paths give two items.
                    for(String path : paths){
                        KeyValueItem valueItem = new KeyValueItem();
                        valueItem.setKey(path);
                        valueItem.setValue("pic");
                        photos.add(valueItem);
                    }
                }
            }else if(102 == requestCode){
                ArrayList<String> paths = (ArrayList<String>)data.getSerializableExtra("PHOTOS");
                if(paths != null && paths.size() > 0){
                    for(String path : paths){
                        KeyValueItem valueItem = new KeyValueItem();
                        valueItem.setKey(path);
                        valueItem.setValue("pic");
                        photos.add(valueItem);
                    }
                }
            }else if(101 == requestCode){
                // VIDEOS is read as one string, so this branch adds at most one item, and none
                // when the string is null or empty.
                String videoPath = (String) data.getSerializableExtra("VIDEOS");
                if(videoPath != null && !videoPath.isEmpty()){
                    KeyValueItem item = new KeyValueItem();
                    item.setKey(videoPath);
                    item.setValue("video");
                    photos.add(item);
                }
            }else if(103 == requestCode){
                String videoPath = (String) data.getSerializableExtra("VIDEOS");
                if(videoPath != null && !videoPath.isEmpty()){
                    KeyValueItem item = new KeyValueItem();
                    item.setKey(videoPath);
                    item.setValue("video");
                    photos.add(item);
                }
            }
        }
        // Dispatch comes before clearListener, so the current listener gets the list before it is
        // cleared. This runs for every result, so each pick ends in exactly one dispatch.
        DataCallbacks.dispatch(photos);
        DataCallbacks.clearListener();
        finish();
    }
}
