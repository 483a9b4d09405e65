package router.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.router2.ModuleRouteLoader;

/**
 * Loads each module's route tables and hands navigation on to ARouter. The tables are the ones
 * that a module's ModuleRecordRouterPath lists; fields are injected by the module's
 * X$$ModuleRouter$$Autowired helpers.
 */
public final class RouterCore {
    /**
     * Volatile so the double-checked getInstance never sees a half-built instance.
     */
    private static volatile RouterCore instance;
    /** Route groups read since the last afterInit, waiting to be handed to ARouter. */
    private static final List<IRouteGroup> pendingGroups = new ArrayList<>();
    /** Provider routes by the class name of the service they offer. */
    private static final Map<String, RouteMeta> providersIndex = new HashMap<>();
    private static Context context;

    private RouterCore() {
    }

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static RouterCore getInstance() {
        if (instance == null) {
            synchronized (RouterCore.class) {
                if (instance == null) {
                    instance = new RouterCore();
                }
            }
        }
        return instance;
    }

    /** Reads the route tables of the module whose package is moduleName. */
    public static synchronized void init(Context appContext, String moduleName) {
        // Kept as the application context, which afterInit casts to Application.
        context = appContext.getApplicationContext();
        // Tables are found by package: module "a.b" reads from "a.b.plugin.module.routes".
        for (Object path : ModuleRouteLoader.collectPaths(moduleName + ".plugin.module.routes")) {
            Object table;
            try {
                // Each path must name a class with a public no-argument constructor.
                table = Class.forName((String) path).getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Like a module whose provider is missing, a missing table is only printed.
                e.printStackTrace();
                continue;
            }
            // Route roots give groups held for afterInit; provider groups fill the index at once;
            // other tables are skipped.
            if (table instanceof IRouteRoot) {
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) table).loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    try {
                        pendingGroups.add(group.getConstructor().newInstance());
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                    }
                }
            } else if (table instanceof IProviderGroup) {
                ((IProviderGroup) table).loadInto(providersIndex);
            }
        }
    }

    /** Starts ARouter once and gives it the groups read so far. */
    public static synchronized void afterInit() {
        // The context comes from init, so init must run before this.
        ARouter.init((Application) context);
        for (IRouteGroup group : pendingGroups) {
            ARouter.getInstance().addRouteGroup(group);
        }
        // Cleared so a later afterInit adds only groups read since.
        pendingGroups.clear();
    }

    public static boolean isDebuggable() {
        return ARouter.debuggable();
    }

    /** Runs target's X$$ModuleRouter$$Autowired helper, where it has one. */
    public static void inject(Object target) {
        try {
            // The helper is named after the target's class: a.b.Page gives
            // a.b.Page$$ModuleRouter$$Autowired.
            ISyringe syringe = (ISyringe) Class.forName(target.getClass().getName() + "$$ModuleRouter$$Autowired")
                    .getConstructor().newInstance();
            syringe.inject(target);
        } catch (ClassNotFoundException e) {
            // nothing of this class is injected
        } catch (ReflectiveOperationException e) {
            // A helper that exists but can't be built is an error, unlike one that is absent.
            throw new IllegalStateException("Can't inject " + target.getClass().getName(), e);
        }
    }

    public static synchronized void destroy() {
        // Only the local tables are cleared; ARouter keeps the groups afterInit gave it.
        providersIndex.clear();
        pendingGroups.clear();
    }

    /**
     * The project has no route interceptors, so every postcard takes ARouter's green channel.
     */
    public Postcard build(String path) {
        return ARouter.getInstance().build(path).greenChannel();
    }

    /**
     * Fragments are made here, with the postcard's extras as their arguments; everything else is
     * ARouter's to open.
     */
    public Object navigate(Context context, Postcard postcard, int reqCode, NavigationCallback callback) {
        try {
            // Fills in the destination and type from the route tables; an unknown path throws
            // NoRouteFoundException.
            LogisticsCenter.completion(postcard);
        } catch (NoRouteFoundException e) {
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        if (postcard.getType() == RouteType.FRAGMENT) {
            try {
                // The fragment class needs a public no-argument constructor.
                Object fragment = postcard.getDestination().getConstructor().newInstance();
                // Only AndroidX fragments get the extras; other kinds are returned without
                // arguments.
                if (fragment instanceof androidx.fragment.app.Fragment) {
                    ((androidx.fragment.app.Fragment) fragment).setArguments(postcard.getExtras());
                }
                if (callback != null) {
                    callback.onArrival(postcard);
                }
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Can't make fragment " + postcard.getPath(), e);
            }
        }
        // A non-activity context is passed as null, leaving ARouter to use its own context.
        return ARouter.getInstance().navigation(context instanceof Activity ? context : null, postcard, reqCode, callback);
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<? extends T> service) {
        RouteMeta meta = providersIndex.get(service.getName());
        if (meta == null) {
            // Null when no provider table lists this service.
            return null;
        }
        // build adds the green channel; a provider route navigates to the provider instance.
        return (T) build(meta.getPath()).navigation();
    }
}
