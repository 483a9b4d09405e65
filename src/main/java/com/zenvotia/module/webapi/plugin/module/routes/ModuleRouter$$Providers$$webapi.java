package com.zenvotia.module.webapi.plugin.module.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

/**
 * apt auto create by aptRouter, don't modify it !
 * ServiceGroup: webapi
 */
public class ModuleRouter$$Providers$$webapi implements IProviderGroup {

    /**
     * This module exposes no providers, so the map is left unchanged.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
    }
}
