/*
 * Forwards activity events such as results, configuration changes, finish and saved state to each
 * registered ActivityCallback in registration order. Callbacks are added with addCallback, removed
 * by instance or by id, and all dropped by release().
 */
package com.zenvotia.framework.callbacks;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 集合回调的管理
 */
public class ActivityCallbackManager {

    public List<ActivityCallback> monitorList = new ArrayList<>();


    /**
     * 回调添加到监听集合中
     *
     * @param monitor 回调类
     */
    public void addCallback(ActivityCallback monitor) {
        // Duplicates are allowed, so a callback added twice receives each event twice.
        monitorList.add(monitor);
    }

    /**
     * Activity的onActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (int i = 0; i < monitorList.size(); i++) {
            monitorList.get(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Activity的onConfigurationChanged
     */
    public void onConfigurationChanged(Configuration newConfig) {
        for (int i = 0; i < monitorList.size(); i++) {
            monitorList.get(i).onConfigurationChanged(newConfig);
        }
    }

    /**
     * Activity的finish
     */
    public void onFinish() {
        for (int i = 0; i < monitorList.size(); i++) {
            monitorList.get(i).finish();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (int i = 0; i < monitorList.size(); i++) {
            monitorList.get(i).onSaveInstanceState(outState);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        monitorList.clear();
    }

    /**
     * 移除添加为监听的回调
     *
     * @param monitor 回调类
     */
    public void removeCallback(ActivityCallback monitor) {
        // List.remove(Object) removes only the first entry equal to the argument.
        monitorList.remove(monitor);
    }

    /**
     * 移除id对应的回调
     *
     * @param id 回调的id
     */
    public void removeCallback(String id) {
        // Example: with ids [a, b, a] and id "a", index 0 is removed and re-checked, leaving [b,
        // a]; b is skipped, then the entry at index 1 is removed, leaving [b]. A null id matches
        // nothing.
        for (int i = 0; i < monitorList.size(); i++) {
            ActivityCallback activityCallback = monitorList.get(i);
            if (activityCallback.getCallbackId().equals(id)) {
                removeCallback(activityCallback);
                // 列表已前移一位，重新检查当前位置
                i--;
            }
        }
    }
}
