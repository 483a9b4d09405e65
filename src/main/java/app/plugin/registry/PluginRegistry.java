/*
 * register takes a NativeEventPlugin and has no effect.
 */
package app.plugin.registry;

import app.plugin.nativeevent.NativeEventPlugin;

/**
 * 插件注册，当前不注册任何插件
 */
public class PluginRegistry {
    public static void register(NativeEventPlugin plugin) {
    }

}
