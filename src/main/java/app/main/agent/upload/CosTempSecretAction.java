/*
 * Router action that fetches temporary COS credentials and passes them to the caller's callback as
 * a JSON string. The type parameter picks the bucket: image-sdbao requests sdbao and agent_private
 * requests sdbao-private. Any other type answers an empty string at once. Each request carries the
 * user's sdToken. A null credential or a failed request also answers an empty string instead of
 * JSON.
 */
package app.main.agent.upload;

import com.google.gson.Gson;
import com.zenvotia.module.common.model.BaseModel;
import com.zenvotia.module.cosapi.model.CosTempSecretSdbao;

import app.net.ServiceLocator;
import app.tracking.UserInfoCache;
import app.rx.cache.ResponseObserver;
import router.call.ActionCallback;
import router.call.ActionContext;
import router.action.ActionHandler;

public class CosTempSecretAction implements ActionHandler {

    /**
     * Created on the first successful response and then reused by later calls on the same action
     * object.
     */
    public Gson gson;

    @Override
    public Void action(final ActionContext context) {
        String type = context.getString("type");
        final ActionCallback callback = context.getSubscriber();
        // The token is read once per action call, before the type is checked.
        String mToken = UserInfoCache.getUserInfo().optString("sdToken");
        if ("image-sdbao".equals(type)) {
            ServiceLocator.getCosClient().getCosCredential(mToken, "sdbao").subscribe(new ResponseObserver<BaseModel<CosTempSecretSdbao>>() {

                @Override
                public void onNextExt(BaseModel<CosTempSecretSdbao> data) {
                    // The base observer runs first, then the credential is serialized.
                    super.onNextExt(data);
                    CosTempSecretSdbao cosTempSecret = data.data;
                    if (gson == null) {
                        gson = new Gson();
                    }
                    if (cosTempSecret != null) {
                        callback.onSubscriber(gson.toJson(cosTempSecret));
                    } else {
                        callback.onSubscriber("");
                    }
                }

                @Override
                public void onErrorExt(Throwable e) {
                    // The callback is answered before the base error handling runs.
                    callback.onSubscriber("");
                    super.onErrorExt(e);
                }
            });

        } else if ("agent_private".equals(type)) {
            // Same flow as above; only the bucket name sdbao-private differs.
            ServiceLocator.getCosClient().getCosCredential(mToken, "sdbao-private").subscribe(new ResponseObserver<BaseModel<CosTempSecretSdbao>>() {
                @Override
                public void onNextExt(BaseModel<CosTempSecretSdbao> data) {
                    super.onNextExt(data);
                    CosTempSecretSdbao cosTempSecret = data.data;
                    if (gson == null) {
                        gson = new Gson();
                    }
                    if (cosTempSecret != null) {
                        callback.onSubscriber(gson.toJson(cosTempSecret));
                    } else {
                        callback.onSubscriber("");
                    }
                }

                @Override
                public void onErrorExt(Throwable e) {
                    callback.onSubscriber("");
                    super.onErrorExt(e);
                }
            });
        } else {
            callback.onSubscriber("");
        }
        // Returns at once; the answer reaches the caller later through the callback.
        return null;
    }
}
