/*
 * Lists the webapi module's group, provider and root route classes as fully qualified class-name
 * strings, so the router can find them by name. getPaths returns the set itself, not a copy.
 */
package com.zenvotia.module.webapi.plugin.module.routes;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description: aptRouter auto finder route path list.
 */
public final class ModuleRecordRouterPath implements IRecordRoute {
    public Set routerMap = new HashSet();

    public ModuleRecordRouterPath() {
        try {
            // These strings must match the class names exactly, including the $$ separators, for
            // lookup by name to succeed.
            routerMap.add("com.zenvotia.module.webapi.plugin.module.routes.ModuleRouter$$Group$$webapi");
            routerMap.add("com.zenvotia.module.webapi.plugin.module.routes.ModuleRouter$$Providers$$webapi");
            routerMap.add("com.zenvotia.module.webapi.plugin.module.routes.ModuleRouter$$Root$$webapi");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final Set getPaths() {
        return routerMap;
    }
}
