/*
 * Fills a WebActiviy's fields from the extras of its launching Intent, so it must run once that
 * Intent is set. The url is required, and the booleans fall back to the fields' current values.
 * The share map and share model are first read as Serializable extras. If either is still null and
 * a SerializationService is registered, it is parsed from a string extra under the same key.
 */
package com.zenvotia.agent.web;

import android.util.Log;

import com.zenvotia.agent.model.share.ShareModel;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import java.util.HashMap;

import app.debug.DebugConfig;
import router.core.ActionRegistry;

/**
 * Autowired helper for {@link WebActiviy}
 */

public class WebActiviy$$ModuleRouter$$Autowired implements ISyringe {

    /**
     * Looked up again on each inject; when null, the string-parsing fallbacks below are skipped.
     */
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {

        serializationService = ActionRegistry.getInstance().getService(SerializationService.class);
        WebActiviy $Target = (WebActiviy) target;

        $Target.url = $Target.getIntent().getStringExtra("url");
        // A missing url fails hard in debug builds but only logs in release, leaving url null.
        if ($Target.url == null) {
            if (DebugConfig.enabled) {
                throw new RuntimeException("The field 'url' is null, in class '" + WebActiviy.class.getName() + "!");
            } else {
                Log.e("ModuleRouter::", "The field 'url' is null, in class '" + WebActiviy.class.getName() + "!");
            }
        }
        $Target.defaultTitle = $Target.getIntent().getStringExtra("title");
        // The current field value is the default, so an absent extra keeps whatever the activity
        // initialised.
        $Target.hideActionBar = $Target.getIntent().getBooleanExtra("needHideTitlebar", $Target.hideActionBar);
        $Target.x5Enabled = $Target.getIntent().getBooleanExtra("x5Enable", $Target.x5Enabled);
        $Target.relationUrl = $Target.getIntent().getStringExtra("relationUrl");
        // A Serializable of another type makes the cast throw; the exception is swallowed and the
        // field is left unassigned, so the null check below can try the string form.
        try {
            $Target.extraParams = (java.util.HashMap<java.lang.String, java.lang.String>) $Target.getIntent().getSerializableExtra("shareData");
        } catch (Exception e) {
        }
        if (null != serializationService && null == $Target.extraParams) {
            // The anonymous TypeWrapper subclass keeps the generic HashMap<String, String> type
            // for the parser.
            $Target.extraParams = (java.util.HashMap<java.lang.String, java.lang.String>) serializationService.parseObject($Target.getIntent().getStringExtra("shareData"), new TypeWrapper<HashMap<String, String>>() {
            }.getType());
        }
        // Read as a string, not a boolean, so its meaning depends on how the activity compares it.
        $Target.shareEnabled = $Target.getIntent().getStringExtra("shareShow");
        try {
            $Target.shareModel = (com.zenvotia.agent.model.share.ShareModel) $Target.getIntent().getSerializableExtra("shareModel");
        } catch (Exception e) {
        }
        if (null != serializationService && null == $Target.shareModel) {
            // Same fallback as the share map: the string extra under "shareModel" is parsed into a
            // ShareModel.
            $Target.shareModel = (com.zenvotia.agent.model.share.ShareModel) serializationService.parseObject($Target.getIntent().getStringExtra("shareModel"), new TypeWrapper<ShareModel>() {
            }.getType());
        }
    }
}
