/*
 * Bridges the "sd-net" channel to HTTP. handleCall turns the call parameters into NetParams and
 * then takes one of two paths. It either starts a file download streamed into the app's external
 * Downloads directory, with progress pushed over the "download" event channel, or it sends a GET
 * or POST through ApiService and replies with a map built from a NetBaseModel (code, msg, data).
 * The plugin is also an interceptor on its own API client, deferring to InterceptorProvider.
 * Downloads use a separate, lazily created OkHttpClient with default settings, so they bypass that
 * interceptor, the timing listener and the 120 s timeouts.
 */
package app.plugin.net;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.zenvotia.base.net.exception.ServerException;
import com.zenvotia.module.common.model.BaseModel;
import com.fendetor.flutterbase.flutter.model.NetBaseModel;
import com.fendetor.flutterbase.flutter.model.NetParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.error.ResponseErrorHandler;
import app.flutter.handler.BaseMethodHandler;
import app.net.metrics.TimingEventListener;
import app.plugin.reflect.ReflectUtils;
import app.ui.flags.FeatureFlags;

import app.rx.cache.ResponseObserver;
import app.main.base.http.HttpUtils;
import app.net.constant.ServerHost;
import app.ui.net.interceptor.DebugInterceptor;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NetPlugin extends BaseMethodHandler implements Interceptor {
    public ApiService apiService;
    public OkHttpClient client;
    /**
     * Read only while the constructor builds the client, so changing it later does not affect the
     * timeouts.
     */
    public long timeoutSeconds = 120L;

    public NetPlugin(BinaryMessenger messenger) {
        super(messenger, "sd-net");
        OkHttpClient.Builder builder = HttpUtils.newClientBuilder();
        builder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.readTimeout(timeoutSeconds, TimeUnit.SECONDS);
        builder.writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Added before DebugInterceptor, so the delegated interceptor in intercept() sees each
        // request ahead of it in the chain.
        builder.addInterceptor(this);
        builder.eventListener(new TimingEventListener());
        // Checked once at construction; toggling the flag later does not add or remove the debug
        // interceptor.
        if (FeatureFlags.enabled) {
            builder.addInterceptor(new DebugInterceptor());
        }
        // Each ApiService call passes an @Url, so an absolute request URL replaces this base host
        // for that call.
        apiService = HttpUtils
                .buildRetrofit(ServerHost.of("https://api.service.example"), builder)
                .create(ApiService.class);
        downloadChannel = new EventChannel(messenger, "download");
        downloadChannel.setStreamHandler(new EventChannel.StreamHandler() {
            @Override
            public void onListen(Object arguments, EventChannel.EventSink events) {
                // onCancel leaves the sink in place, so download events keep going to the last
                // listener.
                downloadCallback = events;
            }

            @Override
            public void onCancel(Object arguments) {

            }
        });
    }

    /**
     * Stays null until Flutter listens on "download"; every emission checks for null, so progress
     * sent before that is dropped.
     */
    public EventChannel.EventSink downloadCallback;
    public EventChannel downloadChannel;

    @Override
    @SuppressLint("CheckResult")
    public void handleCall(Map<String, Object> map, ResultCallback resultCallback) {
        // params and methodName are inherited from the handler and filled per call before this
        // method runs.
        NetParams netParams = ReflectUtils.toBean(params, NetParams.class);

        // The reply (code 0) is sent right away, before any bytes arrive; completion and failures
        // only reach Flutter through downloadCallback events.
        if ("download".equals(methodName)) {
            downloadFile(netParams);
            NetBaseModel netBaseModel = new NetBaseModel();
            netBaseModel.code = 0;
            netBaseModel.msg = "下载开始";
            netBaseModel.data = null;
            map.put("result", toMap(netBaseModel));
            Log.i("zl", "==json=model map=" + netBaseModel.data);
            Log.i("zl", "==json=resultmap=" + map);
            resultCallback.onResult(map);
            return;
        }
        // request() picks GET or POST from NetParams, and the observer below turns either outcome
        // into one reply on the same argument map.
        request(netParams).compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<BaseModel<JsonElement>>() {
                    @Override
                    public void onNextExt(BaseModel<JsonElement> baseModel) {
                        super.onNextExt(baseModel);
                        NetBaseModel netBaseModel = new NetBaseModel();
                        // result_code arrives as a string and is parsed into the int code Flutter
                        // receives.
                        netBaseModel.code = Integer.valueOf(baseModel.result_code);
                        netBaseModel.msg = baseModel.message;
                        netBaseModel.data = baseModel.data;
                        map.put("result", toMap(netBaseModel));
                        Log.i("zl", "==json=model map=" + netBaseModel.data);
                        Log.i("zl", "==json=resultmap=" + map);
                        resultCallback.onResult(map);

                    }

                    @Override
                    public void onErrorExt(Throwable e) {
                        super.onErrorExt(e);
                        e.printStackTrace();
                        // Defaults for errors that are not a ServerException (for example a
                        // timeout): code -1000, empty msg, null data. For a ServerException whose
                        // code is "abc", parsing fails, so code stays -1000 while its message and
                        // data are still used.
                        int code = -1000;
                        String msg = "";
                        Object data = null;
                        if (e != null && e instanceof ServerException) {
                            ServerException exception = (ServerException) e;
                            String errorCode = exception.getResultCode();
                            try {
                                code = Integer.parseInt(errorCode);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            msg = exception.getResultMessage();
                            data = exception.getData();
                        }
                        if (msg == null) {
                            msg = "";
                        }
                        NetBaseModel netBaseModel = new NetBaseModel();
                        netBaseModel.code = code;
                        netBaseModel.msg = msg;

                        // data is cast to JsonElement; a payload of another type throws
                        // ClassCastException, is caught, and becomes null. The finally block makes
                        // sure the reply is sent either way.
                        try {
                            if (data != null) {
                                netBaseModel.data = ((JsonElement) data);
                            } else {
                                netBaseModel.data = null;
                            }


                        } catch (Exception ex) {
                            netBaseModel.data = null;
                        } finally {
                            map.put("result", toMap(netBaseModel));
                            Log.i("zl", "==json=model map=" + netBaseModel.data);
                            Log.i("zl", "==json=resultmap=" + map);
                            resultCallback.onResult(map);
                        }
                    }
                });
    }

    /**
     * The call is enqueued, so callbacks run on OkHttp worker threads; every sink call is posted
     * to the main thread because Flutter event sinks are used from the platform thread. Error
     * codes sent to the sink: -3 for a failed request or non-success status, -1 when creating the
     * file fails, -2 for an I/O error while copying.
     */
    public final void downloadFile(NetParams params) {
        // Created on the first download and reused for later ones.
        if (client == null) {
            client = new OkHttpClient();
        }
        Request request = new Request.Builder().url(params.getUrl()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (downloadCallback != null) {
                            downloadCallback.error("-3", e.getMessage(), null);
                        }
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String url = params.getUrl();
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    File downloads = AppUtil.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File file = new File(downloads.getPath(), fileName);
                    if (file.exists()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadCallback != null) {
                                        downloadCallback.error("-1", "文件创建失败", null);
                                    }
                                }
                            });
                            return;
                        }
                    }
                    ResponseBody body = response.body();
                    // OkHttp returns -1 when the length is unknown, so "total" can be -1 in
                    // progress events.
                    long totalSize = body.contentLength();
                    long sum = 0;
                    int len = 0;
                    // Each read of up to 1 KB sends one progress event with the running byte
                    // count, so a 1 MB file produces at least 1024 events.
                    byte[] buf = new byte[1024];
                    InputStream is = body.byteStream();
                    FileOutputStream os = null;
                    try {
                        // FileOutputStream truncates an existing file of the same name, so a
                        // repeated download overwrites it.
                        os = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            os.write(buf, 0, len);
                            sum += len;
                            Log.e(">>>>>>>>>>>>>", String.valueOf(sum));
                            // Progress is reported to Flutter on the main thread
                            Map<String, Object> map = new HashMap<>();
                            map.put("current", sum);
                            map.put("total", totalSize);
                            // No separate completion event exists: Flutter sees the end when
                            // current reaches total, and an empty body sends no events at all.
                            map.put("apkPath", file.getAbsolutePath());
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadCallback != null) {
                                        downloadCallback.success(map);
                                    }
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                if (downloadCallback != null) {
                                    downloadCallback.error("-2", e.getMessage(), null);
                                }
                            }
                        });
                    } finally {
                        // Runs on success and on failure; closing the body also closes the input
                        // stream taken from it.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        body.close();
                    }

                } else {
                    // message() comes from the status line rather than the body, so it can still
                    // be read after close.
                    response.close();
                    String message = response.message();
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (downloadCallback != null) {
                                downloadCallback.error("-3", message, null);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Params go into the query string; the Observable passes through
     * ResponseErrorHandler.mapErrors() before reaching the observer in handleCall.
     */
    public Observable<BaseModel<JsonElement>> getRequest(NetParams params) {
        return apiService.get(params.getUrl(), params.getParams(), params.getHeader())
                .compose(ResponseErrorHandler.mapErrors());
    }

    public Observable<BaseModel<JsonElement>> postRequest(NetParams params) {
        Map<String, String> map = params.getParams();
        // Placeholder entry so the request body is never empty
        if (map == null || map.isEmpty()) {
            map = new HashMap<>();
            map.put("empty", "empty");
        }
        if (params != null) {
            String bodyFormat = params.getBodyFormat();
            // "json" serialises the string map with JSONObject, so every value is sent as a JSON
            // string. "form", null or any other format falls through to a form-encoded post.
            if ("json".equals(bodyFormat)) {
                JSONObject json = new JSONObject(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
                return apiService.postJson(params.getUrl(), params.getHeader(), body)
                        .compose(ResponseErrorHandler.mapErrors());
            } else if ("form".equals(bodyFormat)) {
                return apiService.postForm(params.getUrl(), map, params.getHeader())
                        .compose(ResponseErrorHandler.mapErrors());
            }
        }
        return apiService.postForm(params.getUrl(), map, params.getHeader())
                .compose(ResponseErrorHandler.mapErrors());
    }

    public Observable<BaseModel<JsonElement>> request(NetParams params) {
        // The comparison is case-sensitive: "GET" selects getRequest, while "get", null or any
        // other value is sent as a POST.
        if (TextUtils.equals("GET", params.getMethod())) {
            return getRequest(params);
        } else {
            return postRequest(params);
        }
    }


    // Delegates to the externally provided interceptor, if one is set
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The provider is queried on every request, so an interceptor set or cleared at runtime
        // takes effect on the next call; without one the request proceeds unchanged.
        Interceptor interceptor = InterceptorProvider.getInterceptor();
        if (interceptor != null) {
            return interceptor.intercept(chain);
        }
        return chain.proceed(chain.request());
    }


}
