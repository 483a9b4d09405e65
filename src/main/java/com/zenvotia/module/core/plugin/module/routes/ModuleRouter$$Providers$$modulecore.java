/*
 * Registers the same three implementation classes as the router group, but keys them by a fully
 * qualified interface name instead of a path. This lets a provider be found from the interface a
 * caller asks for.
 */
package com.zenvotia.module.core.plugin.module.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.core.AutowiredServiceImpl;
import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.zenvotia.module.core.impl.JsonServiceImpl;

import java.util.Map;

public class ModuleRouter$$Providers$$modulecore implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The first two keys name interfaces in this app's facade package, while the third names the
    // library's SerializationService. Every entry still carries the /router/service path and the
    // router group, matching the group table one for one.
    providers.put("com.zenvotia.module.core.facade.service.AutowiredService", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/router/service/autowired", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.zenvotia.module.core.facade.service.InterceptorService", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/router/service/interceptor", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/router/service/json", "router", null, -1, Integer.MIN_VALUE));
  }
}
