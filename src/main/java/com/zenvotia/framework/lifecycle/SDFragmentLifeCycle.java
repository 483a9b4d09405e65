/*
 * Empty-bodied callbacks that add Fragment-only events to SDLifecycle; SDLifecycleManager sends
 * these events only to listeners that are instances of this class, so subclasses override just the
 * events they need.
 */
package com.zenvotia.framework.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/********************************************
 * 功能说明: Fragment生命周期
 *
 ********************************************/
@SuppressWarnings("unused")
public class SDFragmentLifeCycle extends SDLifecycle {

    @Override
    public void onLifecycleChange(int lifecycle) {

    }

    public void onAttach(Context context) {

    }

    public void onViewCreated(View rootView, Bundle savedInstanceState) {

    }

    public void onDestroyView() {

    }

    public void onDetach() {

    }

    public void onHiddenChanged(boolean hidden) {

    }

    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

}
