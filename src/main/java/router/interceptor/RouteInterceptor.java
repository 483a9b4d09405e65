/*
 * Abstract hook that decides whether a next Intent is intercepted or launchable and acts on a
 * PageManager.
 */
package router.interceptor;

import android.content.Intent;

import app.ui.activity.PageManager;

/**
 * 功能描述：路由拦截器
 */

public abstract class RouteInterceptor {

    public abstract void onRoute(PageManager pageManager);

    public abstract boolean shouldIntercept(Intent nxtIntent);

    public abstract boolean isLaunchable(Intent nxtIntent);
}
