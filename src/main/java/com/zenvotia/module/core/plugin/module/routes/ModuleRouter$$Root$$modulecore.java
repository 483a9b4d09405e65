/*
 * Maps the group name router to the class of its group table, passing the Class object, so none of
 * that group's routes are built until the class is created and loaded.
 */
package com.zenvotia.module.core.plugin.module.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ModuleRouter$$Root$$modulecore implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("router", ModuleRouter$$Group$$router.class);
  }
}
