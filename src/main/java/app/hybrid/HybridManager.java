package app.hybrid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostDelegate;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.idlefish.flutterboost.FlutterBoostSetupOptions;
import io.flutter.embedding.android.FlutterActivityLaunchConfigs.BackgroundMode;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.Map;


/**
 * 混合开发容器管理类. 负责处理和Flutter路由交互事项. 特别是App和Flutter页面之间的打开/关闭, 传参以及回调的相关事项 <br/>
 *
 */
public class HybridManager {

    // ================================== 单例处理开始 ==================================

    public static HybridManager instance;

    // 单例模式
    public static HybridManager getInstance() {
        // The instance is created on first use. The second null check inside the lock stops two
        // threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (HybridManager.class) {
                if (instance == null) {
                    instance = new HybridManager();
                }
            }
        }
        return instance;
    }

    // ================================== 单例处理结束 ==================================

    /**
     * 初始化操作.
     *
     * @param application    需要一个Application.
     * @param hybridDelegate 混合开发代理类. 一般应该在外部实现.
     */
    public void init(Application application, HybridDelegate hybridDelegate) {
        // The delegate is checked before anything is handed to FlutterBoost, so a null delegate fails init
        // without registering a handler.
        if (hybridDelegate == null) {
            throw new IllegalArgumentException("hybirdDelegate is null");
        }
        final FlutterBoost engine = FlutterBoost.instance();
        FlutterBoostDelegate flutterBoostHandler = new FlutterBoostDelegate() {
            // 把打开原生页面的请求交给外部处理
            @Override
            public void pushNativeRoute(FlutterBoostRouteOptions request) {
                //这里做异常捕获处理. 防止任何未知原因产生的bug导致应用奔溃
                try {
                    String url = request.pageName();
                    String pageName = request.uniqueId();
                    int requestCode = request.requestCode();
                    RouteInfo routeInfo = new RouteInfo(url, requestCode, pageName, request.arguments());
                    hybridDelegate.pushRoute(routeInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 关闭当前的Flutter页面, 并把结果交给对应的回调
            @Override
            public boolean popRoute(FlutterBoostRouteOptions request) {
                //这里做异常捕获处理. 防止任何未知原因产生的bug导致应用奔溃
                try {
                    // The page is finished and the callback fired only when FlutterBoost.instance().currentActivity() returns
                    // non-null. Otherwise the callback stays registered in Router.
                    if (FlutterBoost.instance().currentActivity() != null) {
                        FlutterBoost.instance().currentActivity().finish();
                        int requestCode = request.requestCode();// 取得请求码
                        String url = request.uniqueId();   // 目标 url
                        Map<String, Object> resultMap = request.arguments();    // 传递的值
                        // A callback is found only when request.uniqueId() equals a key that
                        // Router.registerCallback returned. Any other value is ignored.
                        Router.getInstance().onResult(url, resultMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This returns true in every case, even when nothing was finished or an exception
                // was caught.
                return true;
            }

            // 打开新的Flutter页面
            @Override
            public void pushFlutterRoute(FlutterBoostRouteOptions request) {
                //这里做异常捕获处理. 防止任何未知原因产生的bug导致应用奔溃
                try {
                    Activity activity = FlutterBoost.instance().currentActivity();
                    // If neither source yields an Activity, the request is dropped without any
                    // error.
                    if (activity == null) {
                        // top 界面 不是 Flutter
                        activity = hybridDelegate.currentActivity();
                    }
                    if (activity != null) {
                        Map<String, Object> map = request.arguments();
                        // 是否需要清除任务. 如果是, 那么, 任务切换到新的界面之后, 会清掉堆栈中的其它界面.
                        boolean clearTask = false;
                        // A null map, or a flag value that is not a Boolean, throws here. The
                        // catch below then skips opening the page. Router.openRoute always stores
                        // a Boolean under this key.
                        if (map.containsKey("flutter_clearTask")) {
                            clearTask = (boolean) map.get("flutter_clearTask");
                        }

                        FlutterBoostActivity.CachedEngineIntentBuilder builder = new FlutterBoostActivity.CachedEngineIntentBuilder(hybridDelegate.getClazz());
                        builder.backgroundMode(BackgroundMode.transparent);
                        builder.destroyEngineWithActivity(false);
                        builder.backgroundMode(request.opaque() ? BackgroundMode.opaque : BackgroundMode.transparent);
                        builder.uniqueId(request.uniqueId());
                        builder.url(request.pageName());
                        builder.urlParams(map);
                        Intent intent = builder.build(activity);
                        // 这里为true, 就会在新任务中打开, 并清除原有任务栈中的界面
                        if (clearTask) {
                            // With both flags set, the existing task is cleared before the new
                            // page starts in it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        }
                        // request.requestCode() is used as the request code. The platform treats a negative
                        // code like a plain startActivity.
                        activity.startActivityForResult(intent, request.requestCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        // Flutter引擎创建后交给代理类处理
        FlutterBoost.Callback pluginRegister = new FlutterBoost.Callback() {
            @Override
            public void onStart(FlutterEngine binding) {
                // The delegate receives the binding each time this callback runs.
                hybridDelegate.onEngineCreated(binding);
            }
        };

        // 根据构建器模式构建出需要的Flutter配置对象
        FlutterBoostSetupOptions.Builder buider = new FlutterBoostSetupOptions.Builder();
        // isOpaque() is read once at init, so changing its answer later has no effect.
        buider.opaque(hybridDelegate.isOpaque());
        engine.setup(application, flutterBoostHandler, pluginRegister, buider.build());
    }

}
