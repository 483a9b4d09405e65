/*
 * Reports a page-enter event when a fragment builds its view, and a page-leave event after the
 * view is destroyed. The leave event carries the time spent on the page, in milliseconds, as the
 * "during" parameter. pageEnterTime links the two callbacks.
 */
package com.zenvotia.report.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotia.common.base.BaseFragment;
import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import app.core.common.mvp.BasePresenter;
import app.core.report.Reporter;

public abstract class BaseReportFragment<P extends BasePresenter> extends BaseFragment<P> {

    public long pageEnterTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Reporter.report(BusinessNo.BusinessEventType.PAGE_ENTER, "", null);
        // Stamped after the enter report and before the superclass builds the view. For example,
        // entering at 1500 and leaving at 4000 reports "2500".
        pageEnterTime = System.currentTimeMillis();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // If onCreateView has not run on this instance, pageEnterTime is still 0 and "during"
        // becomes the full current epoch millisecond value.
        CustomParams customParams = new CustomParams().addParam("during", String.valueOf(System.currentTimeMillis() - pageEnterTime));
        Reporter.report(BusinessNo.BusinessEventType.PAGE_LEAVE, "", customParams);
    }

}
