package com.zenvotia.module.common.activity;

import com.zenvotia.base.activity.BaseAppCompatActivity;

/**
 * @desc app的activity基类
 */
public abstract class CommonActivity extends BaseAppCompatActivity {
}
