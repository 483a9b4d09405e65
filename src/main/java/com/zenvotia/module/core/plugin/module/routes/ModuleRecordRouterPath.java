/*
 * Builds a fixed set of three class names, one for each route table in this package, and returns
 * that same set from getPaths.
 */
package com.zenvotia.module.core.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

public final class ModuleRecordRouterPath implements IRecordRoute {

    public Set routerMap = new HashSet();
    public ModuleRecordRouterPath() {
        try {
            routerMap.add("com.zenvotia.module.core.plugin.module.routes.ModuleRouter$$Group$$router");
            routerMap.add("com.zenvotia.module.core.plugin.module.routes.ModuleRouter$$Providers$$modulecore");
            routerMap.add("com.zenvotia.module.core.plugin.module.routes.ModuleRouter$$Root$$modulecore");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Set getPaths() {
        // Returns the field itself rather than a copy, so anything added to or removed from it is
        // seen by every later caller.
        return routerMap;
    }
}
