/*
 * Gathers the route paths a module registers by reflectively instantiating two generated classes
 * in the given package and merging their path sets; a class that fails to load or instantiate adds
 * nothing.
 */
package app.router2;

import com.zenvotia.module.core.facade.template.IRecordRoute;

import java.util.HashSet;
import java.util.Set;

/**
 * 各个模块级别的路由
 */
public class ModuleRouteLoader {
    public static Set<String> collectPaths(String moduleRoutePkg) {
        // A HashSet, so a path listed by both classes appears once, and the set is empty if
        // neither class loads.
        Set<String> set = new HashSet<>();
        IRecordRoute recordRouter = instantiateRouter(moduleRoutePkg + ".ModuleRecordRouterPath");
        if (recordRouter != null) {
            set.addAll(recordRouter.getPaths());
        }
        IRecordRoute interceptorRouter = instantiateRouter(moduleRoutePkg + ".ModuleRecordInterceptorPath");
        if (interceptorRouter != null) {
            set.addAll(interceptorRouter.getPaths());
        }
        return set;
    }

    public static IRecordRoute instantiateRouter(String routeClassName) {
        try {
            // Any exception, whether the class is missing, has no usable no-arg constructor or is
            // not an IRecordRoute, leads to null.
            return (IRecordRoute) Class.forName(routeClassName).newInstance();
        } catch (Exception e) {
        }
        return null;
    }
}
