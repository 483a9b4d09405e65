/*
 * Runnable that stores one params object through the data manager and then asks the reporter to
 * report, passing the immediately flag through; a null params object skips both steps.
 */
package com.zenvotia.lanvotix.task;

import com.zenvotia.lanvotix.bean.BaseLanvoTixParams;
import com.zenvotia.lanvotix.report.LanvoTixReporter;
import com.zenvotia.lanvotix.store.LanvoTixDataManager;

public class CollectTask<T extends BaseLanvoTixParams> implements Runnable {

    public boolean immediately;

    public T mLanvoTixParams;

    public CollectTask(T lanvoTixParams, boolean immediately) {
        mLanvoTixParams = lanvoTixParams;
        this.immediately = immediately;
    }


    @Override
    public void run() {

        if (mLanvoTixParams == null) {
            return;
        }
        // Saving comes first so that the report triggered next can include this row.
        LanvoTixDataManager.getInstance().saveLanvoTix(mLanvoTixParams);
        LanvoTixReporter.getInstance().reportLanvoTix(immediately);
    }
}
