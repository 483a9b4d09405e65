package com.zenvotia.module.core.plugin.module.routes;

import com.zenvotia.module.base.enums.RouteType;
import com.zenvotia.module.base.model.RouteMeta;
import com.zenvotia.module.core.facade.template.IProviderGroup;
import com.zenvotia.module.core.impl.AutowiredServiceImpl;
import com.zenvotia.module.core.impl.InterceptorServiceImpl;
import com.zenvotia.module.core.impl.JsonServiceImpl;

import java.util.Map;

public class ModuleRouter$$Providers$$modulecore implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.zenvotia.module.core.facade.service.AutowiredService", RouteMeta.build(RouteType.PROVIDER, AutowiredServiceImpl.class, "/router/service/autowired", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.zenvotia.module.core.facade.service.InterceptorService", RouteMeta.build(RouteType.PROVIDER, InterceptorServiceImpl.class, "/router/service/interceptor", "router", null, -1, Integer.MIN_VALUE));
    providers.put("com.zenvotia.module.core.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/router/service/json", "router", null, -1, Integer.MIN_VALUE));
  }
}
