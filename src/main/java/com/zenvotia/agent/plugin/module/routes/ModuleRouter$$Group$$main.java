package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.agent.splash.SplashActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The launch screen's route, where LaunchController sends a page opened before the launch ran.
 */
public class ModuleRouter$$Group$$main implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> map) {
        // The first path segment must match the group name "main", or the router will not find
        // this route.
        map.put("/main/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/main/splash", "main", null, -1, Integer.MIN_VALUE));
    }
}
