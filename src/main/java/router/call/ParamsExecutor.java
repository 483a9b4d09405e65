package router.call;

/**
 * 入参通行凭证
 *
 * @param <R> 结果类型
 * @param <T> 入参类型
 */
public interface ParamsExecutor<R, T> {

    /**
     * 请求执行 主动交出包含入参的实体
     *
     * @param t 入参
     * @return 结果
     */
    R onExecute(T t);

}
