package app.hybrid;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;

/**
 * 混合模式代理类
 *
 */
public abstract class HybridDelegate<T extends FlutterBoostActivity> {

    public Class<T> clazz;    // Flutter容器类

    /**
     * 混合开发代理类. 构造器.<br/>
     *
     * @param clazz Flutter容器类. 必须继承自FlutterBoostActivity, 当新建一个Flutter页面的时候, 需要用到Flutter页面的容器.
     */
    public HybridDelegate(Class<T> clazz) {
        this.clazz = clazz;
        // Rejecting null lets HybridManager pass getClazz() to the page builder without a check.
        // The field is public, though, and can still be reassigned.
        if (clazz == null) {
            throw new IllegalArgumentException("参数 clazz 不能为 null");
        }
    }

    // 获取Flutter界面使用的容器类
    public Class<T> getClazz() {
        return clazz;
    }

    /**
     * 获取当前最上层的界面. 由外部提供获取界面的逻辑.
     */
    public abstract Activity currentActivity();


    /**
     * 当Flutter引擎创建之后的回调
     *
     * @param enginePlugins Flutter引擎
     */
    public void onEngineCreated(io.flutter.embedding.engine.FlutterEngine enginePlugins) {
    }


    /**
     * 把一个路由指令交给外部处理. 由外部根据业务逻辑进行跳转等.
     */
    public abstract void pushRoute(RouteInfo routeInfo);


    /**
     * 控制Flutter页面是否透明. 由子类实现.
     */
    public abstract boolean isOpaque();

}
