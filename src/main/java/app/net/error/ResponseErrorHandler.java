/*
 * Turns Retrofit responses that wrap a BaseModel into ServerException errors, and supplies RxJava
 * transformers that unwrap the bodies. parseResponseError builds an exception in two cases: a 2xx
 * response whose result_code is not the success code, or a non-2xx response's error body. It
 * passes the exception through decorateError, which prefixes the status to the message when the
 * feature flag is on. The body mappers throw that exception inside map, so the retry policy from
 * RxSchedulers sees it before the transformers' error handlers run.
 */
package app.net.error;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenvotia.base.net.exception.ServerException;
import com.zenvotia.module.common.model.BaseModel;

import java.io.IOException;

import app.res.Strings;
import app.ui.flags.FeatureFlags;
import app.resources.util.AppUtil;
import app.resources.util.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import retrofit2.Response;

import app.net.constant.NetConstants;

/**
 *
 *     Transforms responses to a more specific type. Automatically handles response transform errors and retry logic.
 *
 */
public class ResponseErrorHandler {

    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ///////////////////////Response Transformation
    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // /////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public static ServerException toServerException(Response response) {

        // Returns null only for a 2xx response that carries the success result code.
        return parseResponseError(response);
    }


    public static Observable toObservableError(Throwable throwable) {

        return wrapThrowable(throwable);
    }

    /**
     * With the flag on, returns a rebuilt exception whose message is "status : message". For
     * example, result code E1 with message "bad" becomes "E1 : bad", and an empty message is
     * replaced by the unknown-exception string. If rebuilding throws, the original error is
     * returned.
     */
    public static ServerException decorateError(Response response, ServerException error) {
        if (error == null) {
            return null;
        }

        try {
            String status = error.getResultCode();
            if (FeatureFlags.enabled) {
                String msg = error.getResultMessage();
                msg = TextUtils.isEmpty(msg) ? AppUtil.getString(Strings.base_unknown_exception) : msg;
                ServerException.Builder builder = error.toBuilder();
                builder.setResultMessage(status + " : " + msg);
                return builder.build();
            } else {
                return error;
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return error;
    }


    public static String requestPath(Response response) {
        try {
            // Gives the encoded path of the request behind the raw OkHttp response, or an empty
            // string if any step throws.
            return response.raw().request().url().encodedPath();
        } catch (Exception e) {
        }
        return "";
    }

    public static Observable wrapThrowable(Throwable err) {
        Throwable throwable = err;
        // A ServerException passes through as it is. Any other throwable becomes one whose
        // response code is NetConstants.shortTimeout, whose result code is its simple class name
        // (e.g. "SocketTimeoutException") and whose message is its own message.
        if (!(err instanceof ServerException)) {
            ServerException.Builder builder = new ServerException.Builder();
            builder.setResponseCode(NetConstants.shortTimeout);
            builder.setResultCode(err.getClass().getSimpleName());
            builder.setResultMessage(err.getMessage());
            throwable = builder.build();
        }
        return Observable.error(throwable);
    }


    /**
     * For example, HTTP 500 with the body {"result_code":"E1","message":"bad"} yields response
     * code 500, result code E1 and message bad; a 2xx with another result code also copies the
     * body's data.
     */
    public static <T> ServerException parseResponseError(Response<BaseModel<T>> response) {
        final ServerException.Builder builder = new ServerException.Builder();
        // The request path is set first, so every exception built below carries it.
        builder.setEncodePath(requestPath(response));

        if (response.isSuccessful()) {
            if (!TextUtils.equals(response.body().result_code, NetConstants.successResultCode)) {
                builder.setResponseCode(response.code());
                builder.setResultCode(response.body().result_code);
                builder.setResultMessage(response.body().message);
                builder.setData(response.body().data);
                return decorateError(response, builder.build());
            }
        } else {
            String errorString = null;
            try {
                // An OkHttp error body is a one-shot stream, so its text is read once and kept in
                // errorString.
                errorString = response.errorBody() != null ? response.errorBody().string() : "";

                if (!TextUtils.isEmpty(errorString)) {
                    BaseModel<T> errorJson = new Gson().fromJson(errorString, BaseModel.class);
                    builder.setResponseCode(response.code());
                    builder.setResultCode(errorJson.result_code);
                    builder.setResultMessage(errorJson.message);
                    return decorateError(response, builder.build());
                }
            } catch (JsonSyntaxException e) {
                // An error body that is not valid JSON, such as an HTML page, keeps the HTTP code,
                // gets an empty result code and gets a message naming that code.
                builder.setResponseCode(response.code());
                builder.setResultCode("");
                builder.setResultMessage("服务端异常: " + response.code());
                return decorateError(response, builder.build());
            } catch (IOException e) {
                e.printStackTrace();
            }

            // If the error body is empty or unreadable, we have default error
            builder.setResponseCode(response.code());
            // Reached for an empty error body or an IOException. The HTTP reason phrase, such as
            // "Not Found" for a 404, becomes the result code.
            builder.setResultCode(response.message());
            return decorateError(response, builder.build());
        }

        return null;
    }

    public static class ResponseBodyMapper<T> implements Function<Response<BaseModel<T>>, BaseModel<T>> {
        @Override
        public BaseModel<T> apply(Response<BaseModel<T>> response) {

            // Throwing inside map fails the stream with the ServerException, which the downstream
            // retry and error operators then receive.
            ServerException error = ResponseErrorHandler.toServerException(response);
            if (error != null) {
                if (FeatureFlags.enabled) {
                    String msg = error.getResultMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = error.getResultCode();
                        if (TextUtils.isEmpty(msg)) {
                            msg = AppUtil.getString(Strings.common_server_result_data_error);
                        }
                    }
                }
                throw error;
            }
            return response.body();
        }
    }

    /**
     * Strict body map, when response is not successful, will throw Exception
     */
    public static class StrictBodyMapper<T> implements Function<Response<BaseModel<T>>, BaseModel<T>> {
        @Override
        public BaseModel<T> apply(Response<BaseModel<T>> response) {
            // Does the same check as ResponseBodyMapper, without the flag branch.
            ServerException error = ResponseErrorHandler.toServerException(response);
            if (error != null) {
                throw error;
            }

            return response.body();
        }
    }

    /**
     * Convert Throwable to error Observable
     */
    public static class ThrowableToObservable<T> implements Function<Throwable, Observable<BaseModel<T>>> {
        @Override
        public Observable<BaseModel<T>> apply(Throwable throwable) {
            return ResponseErrorHandler.toObservableError(throwable);
        }
    }

    /**
     * Unwraps the body; server error code 20102 is passed on, other errors become {@link BaseModel#createFail()}
     */
    public static <T> ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>> handleServerErrors() {
        return new ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>>() {
            @Override
            public ObservableSource apply(Observable<Response<BaseModel<T>>> observable) {
                // Order matters: map turns bad responses into errors, retryWhen applies the shared
                // retry policy to them, and only errors left after retrying reach
                // onErrorResumeNext.
                return observable
                        .map(new ResponseBodyMapper<T>())
                        .retryWhen(RxSchedulers.defaultRetry())
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<BaseModel<T>>>() {
                            @Override
                            public ObservableSource<BaseModel<T>> apply(Throwable throwable) throws Exception {
                                // Only result code 20102 stays an error for subscribers. Every
                                // other throwable, including network failures, ends as a normal
                                // emission of BaseModel.createFail().
                                if (throwable instanceof ServerException
                                        && TextUtils.equals(((ServerException) throwable).getResultCode(), "20102")) {
                                    return Observable.error((ServerException) throwable);
                                }
                                return Observable.just(BaseModel.createFail());
                            }
                        });
            }
        };
    }

    public static <T> ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>> mapErrors() {
        return new ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>>() {
            @Override
            public ObservableSource apply(Observable<Response<BaseModel<T>>> observable) {
                // Unlike handleServerErrors, errors left after retrying reach subscribers, with
                // non-server throwables wrapped by wrapThrowable.
                return observable
                        .map(new StrictBodyMapper<T>())
                        .retryWhen(RxSchedulers.defaultRetry())
                        .onErrorResumeNext(new ThrowableToObservable<T>());
            }
        };
    }
}
