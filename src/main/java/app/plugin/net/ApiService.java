/*
 * Retrofit endpoints used by the network bridge. Each method takes a full request URL per call
 * plus caller-supplied headers, and emits the raw Retrofit Response wrapping a BaseModel with a
 * generic JSON payload.
 */
package app.plugin.net;

import com.google.gson.JsonElement;
import com.zenvotia.module.common.model.BaseModel;

import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Params are sent as a form-encoded body, so a call with no fields would produce an empty
     * form.
     */
    @POST
    @FormUrlEncoded
    Observable<Response<BaseModel<JsonElement>>>
    postForm(@Url String url, @FieldMap() Map<String, String> params, @HeaderMap Map<String, String> header);

    /**
     * Params become query-string entries on the GET URL.
     */
    @GET
    Observable<Response<BaseModel<JsonElement>>>
    get(@Url String endUrl, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> header);

    /**
     * The caller builds the body; the fixed header marks it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST
    Observable<Response<BaseModel<JsonElement>>>
    postJson(@Url String url, @HeaderMap Map<String, String> header, @Body RequestBody body);
}
