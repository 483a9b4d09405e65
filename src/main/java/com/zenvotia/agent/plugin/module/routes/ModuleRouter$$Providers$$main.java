/*
 * Provider group for the main module; its loadInto adds nothing, so no service providers are
 * registered through it.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ModuleRouter$$Providers$$main implements IProviderGroup {
    @Override // com.alibaba.android.arouter.facade.template.IProviderGroup
    public void loadInto(Map<String, RouteMeta> map) {
    }
}
