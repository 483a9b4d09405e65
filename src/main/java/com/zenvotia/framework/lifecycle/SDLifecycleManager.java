/*
 * Keeps a list of SDLifecycle listeners and forwards host lifecycle events to them in the order
 * they were added. Each shared event stores a status code in lifeStatus before notifying anyone.
 * The Fragment-only events leave that code unchanged and reach only SDFragmentLifeCycle instances.
 * onDestroy notifies every listener and then empties the list, so listeners must be added again
 * for a new lifecycle.
 */
package com.zenvotia.framework.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

/********************************************
 * 功能说明: 让目标对象通过 add() 方法添加想要监听的生命周期业务，框架
 * 会在生命周期改变的时候回调给目标对象
 *
 ********************************************/
@SuppressWarnings({"unused"})
public class SDLifecycleManager {

    //当前声明周期状态: 0 create, 1 resume, 2 pause, 3 stop, 4 destroy, 5 start, 6 release
    public int lifeStatus = 0;

    //监听器列表
    public ArrayList<SDLifecycle> monitorList = new ArrayList<>();

    // Duplicates are not checked, so a listener added twice is notified twice for each event.
    public void add(SDLifecycle lifeCycle) {
        monitorList.add(lifeCycle);
    }

    public int getLifeStatus() {
        return lifeStatus;
    }

    public void remove(SDLifecycle lifeCycle) {
        monitorList.remove(lifeCycle);
    }

    // Removes only the first listener whose id equals the given one, then stops scanning.
    public void remove(String lifeCycleId) {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle.getId().equals(lifeCycleId)) {
                monitorList.remove(lifeCycle);
                break;
            }
        }
    }

    // Each dispatch loop re-reads the list size on every pass, so a listener added during dispatch
    // is also called in that same pass.
    public synchronized void onCreate(Bundle savedInstanceState) {
        this.lifeStatus = 0;
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onCreate(savedInstanceState);
        }
    }

    //Activity Only
    public synchronized void onStart() {
        // Start stores 5 rather than following the order of the numbered codes; see the code table
        // on lifeStatus.
        this.lifeStatus = 5;
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onStart();
        }
    }

    public synchronized void onResume() {
        this.lifeStatus = 1;

        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onResume();
        }
    }

    public synchronized void onPause() {
        this.lifeStatus = 2;

        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onPause();
        }
    }

    //Activity Only
    public synchronized void onStop() {
        this.lifeStatus = 3;

        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onStop();
        }
    }

    public synchronized void onDestroy() {
        this.lifeStatus = 4;

        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onDestroy();
        }
        // Clearing after the loop lets every listener see onDestroy first; afterwards
        // getLifeStatus still reports 4 but no listener remains.
        monitorList.clear();
    }

    /******************************************** Fragment Only *************************************/

    public synchronized void onAttach(Context context) {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            // Plain SDLifecycle listeners are skipped here because they have no Fragment
            // callbacks.
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).onAttach(context);
            }
        }
    }

    public synchronized void onViewCreated(View rootView, Bundle savedInstanceState) {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).onViewCreated(rootView, savedInstanceState);
            }
        }
    }

    public synchronized void onDestroyView() {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).onDestroyView();
            }
        }
    }

    public synchronized void onDetach() {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).onDetach();
            }
        }
    }

    public synchronized void onHiddenChanged(boolean hidden) {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).onHiddenChanged(hidden);
            }
        }
    }

    // The visibility hint is forwarded unchanged, and like the other Fragment-only events it does
    // not change lifeStatus.
    public synchronized void setUserVisibleHint(boolean isVisibleToUser) {
        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            if (lifeCycle instanceof SDFragmentLifeCycle) {
                ((SDFragmentLifeCycle) lifeCycle).setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    //Activity Only
    public synchronized void onRelease() {
        // Release stores 6 but, unlike onDestroy, keeps the list, so listeners stay registered.
        this.lifeStatus = 6;

        for (int i = 0; i < monitorList.size(); i++) {
            SDLifecycle lifeCycle = monitorList.get(i);
            lifeCycle.onRelease();
        }
    }

}
