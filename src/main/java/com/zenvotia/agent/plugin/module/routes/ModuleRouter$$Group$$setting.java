/*
 * Registers the setting group's single route, which maps its key to PersonalFirstActivity as an
 * activity route with no declared parameters.
 */
package com.zenvotia.agent.plugin.module.routes;

import com.zenvotia.agent.mine.personal.PersonalFirstActivity;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ModuleRouter$$Group$$setting implements IRouteGroup {
    @Override // com.alibaba.android.arouter.facade.template.IRouteGroup
    public void loadInto(Map<String, RouteMeta> map) {
        // The map key is in mixed case while the path stored in the RouteMeta is all lower case. A
        // lookup in this map by key has to use the exact mixed-case string.
        map.put("/setting/userInformationCollectionChecklist", RouteMeta.build(RouteType.ACTIVITY, PersonalFirstActivity.class, "/setting/userinformationcollectionchecklist", "setting", null, -1, Integer.MIN_VALUE));
    }
}
