/*
 * Registers the native group's single route. The path /native/test opens TestActivity as an
 * activity with no declared parameters, and -1 and Integer.MIN_VALUE are passed as the last two
 * RouteMeta.build arguments.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.agent.test.TestActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ModuleRouter$$Group$$native implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        map.put("/native/test", RouteMeta.build(RouteType.ACTIVITY, TestActivity.class, "/native/test", "native", null, -1, Integer.MIN_VALUE));
    }
}
