package router.call;

/**
 * 异步结果回调模块
 *
 * @param <T> 结果实体类
 */
public interface ActionCallback<T> {

    /**
     * 订阅结果
     *
     * @param t 结果实体
     */
    void onSubscriber(T t);
}
