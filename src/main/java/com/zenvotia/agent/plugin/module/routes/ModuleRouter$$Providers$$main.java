package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IProviderGroup;

import java.util.Map;

public class ModuleRouter$$Providers$$main implements IProviderGroup {
    @Override // com.zenvotia.module.core.facade.template.IProviderGroup
    public void loadInto(Map<String, RouteMeta> map) {
    }
}
