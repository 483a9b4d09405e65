/*
 * Runs start-up setup when the router invokes this action. It first registers web APIs, then
 * registers CosTempSecretAction under "cosapi/auth". Next it issues a "cosapi/config_init" call
 * with bucket, region and path strings. Last it installs an OkHttp configurator that gives each
 * configured client builder a ThorCookieJar. The incoming ctx is replaced by the new call, and the
 * action returns null.
 */
package app.init;

import app.bridge.WebApiRegistrar;
import app.net.ThorCookieJar;
import app.main.agent.upload.CosTempSecretAction;

import base.net.OkHttpPlugin;

import router.action.ActionHandler;
import router.call.ActionContext;
import router.core.ActionRegistry;

import okhttp3.OkHttpClient;

public class CosInitAction implements ActionHandler {

    @Override
    public Void action(ActionContext ctx) {
        WebApiRegistrar.register();

        // Registration happens before config_init executes, so the auth action is already in the
        // registry when that call runs.
        ActionRegistry.getInstance().registerAction("cosapi/auth", new CosTempSecretAction());

        ctx = ActionRegistry.getInstance().newCall("cosapi/config_init");
        ctx.putString("bucket", "YOUR_COS_BUCKET");
        ctx.putString("region", "ap-beijing");
        ctx.putString("cos_path", "sw-cos");
        ctx.execute();

        // 自定义cookie
        OkHttpPlugin.setConfigurator(new OkHttpPlugin.Configurator() {
            @Override
            public void configure(OkHttpClient.Builder builder) {
                // A fresh cookie jar instance is created for each builder the plugin configures.
                builder.cookieJar(new ThorCookieJar());
            }
        });
        return null;
    }
}
