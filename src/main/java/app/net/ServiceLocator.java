/*
 * Hands out one shared AccountClient and one shared CosClient, each built on the first call to its
 * getter. Both getters lock on the class, so two threads making a first call at the same time
 * still get a single instance.
 */
package app.net;

import app.net.api.AccountClient;
import app.net.api.CosClient;

/**
 * 职责：统一管理网络客户端的懒加载单例。
 * 输入：无（按需懒加载）。
 * 输出：返回各域客户端实例（AccountClient、CosClient）。
 */
public class ServiceLocator {
    public static AccountClient accountClient;
    public static CosClient cosClient;

    /**
     * 方法：getCosClient
     * 作用：获取CosClient单例，负责获取临时密钥。
     * 输入：无。
     * 输出：CosClient 实例。
     */
    public static synchronized CosClient getCosClient() {
        if (cosClient == null) {
            cosClient = new CosClient();
        }
        return cosClient;
    }

    /**
     * 方法：getAccountClient
     * 作用：获取AccountClient单例，负责账号信息与上报。
     * 输入：无。
     * 输出：AccountClient 实例。
     */
    public static synchronized AccountClient getAccountClient() {
        if (accountClient == null) {
            accountClient = new AccountClient();
        }
        return accountClient;
    }
}
