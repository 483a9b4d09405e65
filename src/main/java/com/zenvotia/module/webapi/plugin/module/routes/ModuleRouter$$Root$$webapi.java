package com.zenvotia.module.webapi.plugin.module.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * apt auto create by aptRouter, don't modify it !
 * ServiceRoot: webapi
 */
public class ModuleRouter$$Root$$webapi implements IRouteRoot {

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // Maps the webapi group name to the class that loads its routes when that group is first
        // used.
        routes.put("webapi", ModuleRouter$$Group$$webapi.class);
    }
}
