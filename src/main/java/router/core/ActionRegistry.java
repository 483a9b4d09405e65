/*
 * Resolves action names to handlers and holds the module providers that supply them. The singleton
 * is built lazily by getInstance, and the constructor throws unless init has already stored the
 * application context. Building the instance loads the default module by reflection, registers its
 * provider and runs the RouterCore init and afterInit steps. newCall looks a name up in the local
 * actions map, then in the provider named by the part before the first slash, then in
 * mainProvider, and wraps the handler in an ActionContext. The navigation, service and injection
 * methods pass straight through to RouterCore.
 */
package router.core;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.zenvotia.module.core.facade.template.IModuleProvider;

import java.util.HashMap;
import java.util.Map;

import router.action.ActionHandler;
import router.call.ActionContext;

/**
 *  功能描述：Action注册中心
 */

public class ActionRegistry {

    /**
     * Volatile so the double-checked read in getInstance sees a fully built registry.
     */
    public static volatile ActionRegistry instance;

    /**
     * Static and required before the first getInstance; the constructor throws while it is null.
     */
    public static Context appContext;
    /**
     * Last fallback in newCall, consulted only when it is non-null; nothing in this class assigns
     * it.
     */
    public IModuleProvider mainProvider;

    public static boolean isDebugMode(){
        return RouterCore.isDebuggable();
    }

    /**
     * 初始化
     *
     * @param app 主app的Application或继承与Application的子类
     */
    public static void init(Application app) {
        appContext = app;
    }

    public static ActionRegistry getInstance() {
        if (instance == null) {
            synchronized (ActionRegistry.class) {
                if (instance == null) {
                    ActionRegistry registry = new ActionRegistry();
                    // Built inside the lock and published to "instance" only after the default
                    // module has loaded.
                    registry.initDefaultModule();
                    instance = registry;
                }
            }
        }
        return instance;
    }

    //已注册的动作集合
    public Map<String, ActionHandler> actions;
    //管理的所有模块提供者集合
    public Map<String, IModuleProvider> providers;

    public boolean initialized = false;

    // 初始化路由表
    public ActionRegistry() {
        actions = new HashMap<>();
        providers = new HashMap<>();
        // Checked after the maps are created, so no registry can exist without an application
        // context.
        if (appContext == null) {
            throw new InitException("ModuleRouterCore::Init::Invoke register(context) first!");
        }
    }

    //=======================      路由      ==========================//

    /**
     * 路由的入口
     *
     * @param actionName 要路由的路径
     */
    public ActionContext newCall(String actionName) {
        // For "news/detail" the actions map is tried with the whole name, then the provider
        // registered as "news" is asked for "detail".
        ActionHandler action = findAction(actionName);
        if (action == null && mainProvider != null) {
            // local action not found
            action = mainProvider.findAction(actionName);
        }
        if (action == null) {
            // Unknown names fail here instead of yielding a context with a null handler.
            throw new RuntimeException(actionName + " not found !");
        }
        return new ActionContext(action);
    }

    /**
     * 是否有Assistant模块
     *
     * @return 是否已注册assistant模块
     */
    public synchronized boolean hasAssistant() {
        // True only when a provider registered its module name as exactly "assistant".
        return providers.containsKey("assistant");
    }


    /**
     * actionName must be non-null because indexOf is called on it. An exact key in the actions map
     * wins over module lookup, and the split is at the first slash, so "a/b/c" asks provider "a"
     * for "b/c".
     */
    public final ActionHandler findAction(String actionName) {
        ActionHandler action = actions.get(actionName);
        if (action != null) {
            return action;
        }
        // A name with no "/" names no module; newCall then asks the main provider. A leading "/"
        // gives an empty module name.
        int moduleIndex = actionName.indexOf("/");
        if (moduleIndex < 0) {
            return null;
        }
        String moduleName = actionName.substring(0, moduleIndex);
        String realActionName = actionName.substring(moduleIndex + 1);

        IModuleProvider provider = providers.get(moduleName);
        if (provider != null) {
            return provider.findAction(realActionName);
        }
        return null;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The key is compared with the full action name in findAction, and a second registration under
     * the same key replaces the first.
     */
    public synchronized void registerAction(String moduleName, ActionHandler actionHandler) {
        actions.put(moduleName, actionHandler);
    }

    //=======================      路由实现      ==========================//

    public Postcard buildPostcard(String path) {
        return RouterCore.getInstance().build(path);
    }

    public Object navigate(Context context, Postcard postcard, int reqCode, NavigationCallback callback) {
        return RouterCore.getInstance().navigate(context, postcard, reqCode, callback);
    }

    public <T> T getService(Class<? extends T> service) {
        return RouterCore.getInstance().getService(service);
    }

    public void inject(Object thiz) {
        RouterCore.inject(thiz);
    }

    public static void release() {
        RouterCore.destroy();
    }

    //=======================      模块管理      ==========================//

    /**
     * 通知所有模块提供者应用已初始化
     */
    public synchronized void notifyAppInit() {
        // Runs under the registry lock, and HashMap order means providers are notified in no fixed
        // order.
        for (String moduleName : providers.keySet()) {
            providers.get(moduleName).onAppInit();
        }
    }

    /**
     * 注册模块提供者
     */
    public final synchronized void registerProvider(IModuleProvider t) {
        // The first provider registered for a module name is kept and later ones with that name
        // are ignored.
        if (!providers.containsKey(t.getModuleName())) {
            providers.put(t.getModuleName(), t);
        }
    }

    /**
     * 加载模块
     *
     * @param moduleName 模块全名
     */
    public synchronized void loadModule(String moduleName) {

        // Any failure to find, create or cast the provider class is only printed, and initModule
        // still runs for that module name.
        try {
            //从模块包中 获取ModuleRouterProvider完整路径，然后通过反射获取其实例
            String moduleInfo = moduleName + ".plugin.module.ModuleRouterProvider";
            Class<?> clazz = Class.forName(moduleInfo);
            Object rmInstance = clazz.newInstance();
            registerProvider((IModuleProvider) rmInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化
        initModule(moduleName);
    }

    /**
     * Called from getInstance before the registry is published, so the default module is loaded
     * before any caller can use the instance.
     */
    public final void initDefaultModule() {
        String defaultModuleName = "com.zenvotia.module.core";
        loadModule(defaultModuleName);
    }

    // 初始化自定路由框架
    public final synchronized void initModule(String moduleName) {
        // RouterCore.init must come before afterInit for the given module.
        RouterCore.init(appContext, moduleName);
        RouterCore.afterInit();
    }

}
