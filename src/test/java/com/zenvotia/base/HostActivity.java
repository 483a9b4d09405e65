package com.zenvotia.base;

import com.zenvotia.agent.R;
import com.zenvotia.base.activity.BaseAppCompatActivity;

/** A page on the app's activity base, holding the fragment or dialog under test. */
public class HostActivity extends BaseAppCompatActivity {
    @Override
    public int getContentId() {
        return R.layout.sd_page_status;
    }

    @Override
    public void initData() {
    }
}
