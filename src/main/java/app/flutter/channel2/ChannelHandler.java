/*
 * Declares the operations shared by the native channel handlers: attach, parameter updates, an
 * OkHttp interceptor, queuing and taking MethodCall results, sending events, cancel and release.
 */
package app.flutter.channel2;

import java.util.Map;

import okhttp3.Interceptor;

public interface ChannelHandler {
    void attach();

    <T> void updateParams(Map<String, Object> params);

    <T extends Interceptor> T getInterceptor();

    <T> void reset();

    <T extends MethodCall> void addResult(T t);

    <T> T takeResult();

    /**
     * 发送结果
     */
    <T> void sendEvent(T t);

    /**
     * 取消
     */
    void cancel();

    /**
     * 释放资源
     */
    void release();
}
