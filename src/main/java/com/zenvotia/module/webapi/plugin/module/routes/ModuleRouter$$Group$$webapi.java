/*
 * Registers the single route of the webapi route group: the path /webapi/web_frag maps to the
 * DsBridgeFrag fragment class.
 */
package com.zenvotia.module.webapi.plugin.module.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenvotia.module.webapi.DsBridgeFrag;

import java.util.Map;

/**
 * apt auto create by aptRouter, don't modify it !
 * RouteGroup: webapi
 */
public class ModuleRouter$$Group$$webapi implements IRouteGroup {

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        RouteMeta ins;
        // The path and group given to build must match the atlas key below and the group name
        // webapi, under which the root class registers this group.
        ins = RouteMeta.build(RouteType.FRAGMENT,DsBridgeFrag.class,"/webapi/web_frag","webapi",null,-1,-2147483648);
        atlas.put("/webapi/web_frag", ins);

    }
}
