/*
 * Root table of the module's routes. loadInto maps each of the group names main, native, setting
 * and web to the class whose own loadInto registers that group's routes, so a group's routes can
 * be loaded by its name.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ModuleRouter$$Root$$main implements IRouteRoot {
    @Override // com.alibaba.android.arouter.facade.template.IRouteRoot
    public void loadInto(Map<String, Class<? extends IRouteGroup>> map) {
        map.put("main", ModuleRouter$$Group$$main.class);
        map.put("native", ModuleRouter$$Group$$native.class);
        map.put("setting", ModuleRouter$$Group$$setting.class);
        map.put("web", ModuleRouter$$Group$$web.class);
    }
}
