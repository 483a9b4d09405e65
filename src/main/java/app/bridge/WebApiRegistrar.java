/*
 * Registers the file-choose action under its route, then starts a call on the native sync route
 * for method netError. That call's params carry a message that is shown as a toast.
 */
package app.bridge;

import com.zenvotia.module.common.model.dsbridge.DSParams;

import app.resources.ToastUtil;
import router.call.ActionContext;
import router.call.ParamsExecutor;
import router.core.ActionRegistry;

public class WebApiRegistrar {

    public static void register() {
        ActionRegistry.getInstance().registerAction("webapi/file_choose", new FileChooseAction());
        reportNetError();
    }

    public static void reportNetError() {
        ActionContext actionContext = ActionRegistry.getInstance().newCall("webapi/native_syn");
        actionContext.putString("method", "netError");
        actionContext.executeWith(new ParamsExecutor<Void, DSParams>() {
            @Override
            public Void onExecute(DSParams dsParams) {
                // The message value is cast to String, so a value of another type throws here.
                ToastUtil.show((String) dsParams.getParams().get("message"));
                return null;
            }
        });
    }
}
