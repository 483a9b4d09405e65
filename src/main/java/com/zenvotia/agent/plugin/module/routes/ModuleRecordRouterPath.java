/*
 * Lists the fully qualified names of this module's five routing classes as strings, so that
 * getPaths can hand them to the framework to locate by name.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

public final class ModuleRecordRouterPath implements IRecordRoute {
    public Set routerMap = new HashSet();

    public ModuleRecordRouterPath() {
        try {
            this.routerMap.add("com.zenvotia.agent.plugin.module.routes.ModuleRouter$$Group$$native");
            this.routerMap.add("com.zenvotia.agent.plugin.module.routes.ModuleRouter$$Group$$web");
            this.routerMap.add("com.zenvotia.agent.plugin.module.routes.ModuleRouter$$Group$$setting");
            this.routerMap.add("com.zenvotia.agent.plugin.module.routes.ModuleRouter$$Providers$$main");
            this.routerMap.add("com.zenvotia.agent.plugin.module.routes.ModuleRouter$$Root$$main");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.zenvotia.module.core.facade.template.IRecordRoute
    public final Set getPaths() {
        // Returns the field itself rather than a copy, so a caller that adds or removes names
        // changes what every later call sees.
        return this.routerMap;
    }
}
