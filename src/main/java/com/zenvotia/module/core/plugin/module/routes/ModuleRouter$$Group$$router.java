/*
 * Fills a path-keyed map with the three provider routes of the group named router: autowired,
 * interceptor and json. Each key is the same string as the path stored in its RouteMeta, so a
 * lookup by path and the metadata's own path always agree.
 */
package com.zenvotia.module.core.plugin.module.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.zenvotia.module.core.impl.JsonServiceImpl;

import java.util.Map;

public class ModuleRouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routers) {
    // The arguments after the path are the group name, no parameter-type map, priority -1 and an
    // extra value of Integer.MIN_VALUE; the other two lines use the same values.
    routers.put("/router/service/autowired", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/router/service/autowired", "router", null, -1, Integer.MIN_VALUE));
    routers.put("/router/service/interceptor", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/router/service/interceptor", "router", null, -1, Integer.MIN_VALUE));
    routers.put("/router/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/router/service/json", "router", null, -1, Integer.MIN_VALUE));
  }
}
