package app.main.module.base.net.rx;

import com.zenvotia.module.common.model.BaseModel;

import app.net.error.ResponseErrorHandler;
import io.reactivex.ObservableTransformer;
import retrofit2.Response;

/**
 * Turns a broker response into its body, or into the server error it carries.
 */
public final class RxAdapter {
    private RxAdapter() {
    }

    /**
     * This only delegates; the mapping of error responses lives in ResponseErrorHandler.mapErrors.
     */
    public static <T> ObservableTransformer<Response<BaseModel<T>>, BaseModel<T>> unwrapResponse() {
        return ResponseErrorHandler.mapErrors();
    }
}
