/*
 * Builds a ShareApi client through the shared SDHttpClient and sends one getShareCount request,
 * whose success and error callbacks ignore the result.
 */
package app.share.image;

import app.share.api.ShareApi;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

public class CardSubmitter {

    public ShareApi api;

    public void submit() {
        api = SDHttpClient.getInstance().createRetrofit(ShareApi.class);
        // When createRetrofit returns null, no request is sent and api stays null.
        if (api != null) {
            SDHttpClient.getInstance().sendRequest(api.getShareCount(), new SDHttpCallback<SDResult<Boolean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Boolean> sdResult) {

                }

                @Override
                public void onSDHttpError(Throwable throwable) {

                }
            });
        }
    }

}
