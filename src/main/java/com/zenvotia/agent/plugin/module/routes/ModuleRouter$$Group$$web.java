/*
 * Registers the web group's /web/view route, which opens WebActiviy as an activity and declares
 * eight named parameters, each with an integer type value, for RouteMeta.build.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.agent.web.WebActiviy;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ModuleRouter$$Group$$web implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // The anonymous HashMap subclass fills itself in its instance initializer. Each key is a
        // parameter name, and each value is the integer RouteMeta.build receives as that
        // parameter's type.
        map.put("/web/view", RouteMeta.build(RouteType.ACTIVITY, WebActiviy.class, "/web/view", "web", new HashMap<String, Integer>() {
            {
                put("x5Enable", 0);
                put("relationUrl", 8);
                put("shareData", 9);
                put("needHideTitlebar", 0);
                put("shareModel", 9);
                put("title", 8);
                put("url", 8);
                put("shareShow", 8);
            }
        }, -1, Integer.MIN_VALUE));
    }
}
