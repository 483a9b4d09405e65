/*
 * Turns three request kinds (first-level list, second-level list, device-info report) into calls
 * on the Retrofit service. The endpoint group is chosen from the business type that SDPersonalSDK
 * reports when each call starts. Every request goes out through SDHttpClient, and its outcome goes
 * to the matching listener field: data plus a code for the lists, or a boolean for reports. The
 * listeners are plain fields read when the response arrives, so set one before starting a request.
 * A null listener means the result is dropped, and replacing a listener also redirects responses
 * that are still in flight.
 */
package com.zenvotia.sdpersonal.utils;

import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdpersonal.SDPersonalSDK;
import com.zenvotia.sdpersonal.api.SDPersonalApiService;
import com.zenvotia.sdpersonal.common.BusinessType;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.HashMap;

import io.reactivex.Observable;

public class SDPersonalDataUtils {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static SDPersonalDataUtils mSDPersonalDataUtils;
    public SDPersonalApiService mSDPersonalApiService;

    public FirstLevelListener mFirstLevelListener;
    public SecondLevelListener mSecondLevelListener;
    public ReportInfoListener mReportInfoListener;

    public SDPersonalDataUtils() {
        // The service proxy is built once here and reused by every request below.
        mSDPersonalApiService = SDHttpClient.getInstance().createRetrofit(SDPersonalApiService.class);
    }

    public static SDPersonalDataUtils getInstance() {
        if (mSDPersonalDataUtils == null) {
            mSDPersonalDataUtils = new SDPersonalDataUtils();
        }

        return mSDPersonalDataUtils;
    }

    public void getFirstLevel() {
        if (mSDPersonalApiService != null) {
            Observable<SDResult<FirstLevelEntity>> observable = null;
            // The business type is read on every call rather than cached, so changing it in
            // SDPersonalSDK redirects the next request. If it matches none of the four branches,
            // for example when it is null, observable stays null and is passed to sendRequest as
            // null.
            BusinessType mBusinessType = SDPersonalSDK.getInstance().getBusinessType();
            if (mBusinessType == BusinessType.TYPE_SD_BAO) {
                observable = mSDPersonalApiService.sdBaoFirstLevel();
            } else if (mBusinessType == BusinessType.TYPE_SD_HEALTH) {
                observable = mSDPersonalApiService.sdHealthFirstLevel();
            } else if (mBusinessType == BusinessType.TYPE_SD_INSURER) {
                observable = mSDPersonalApiService.sdInsurerFirstLevel();
            } else if (mBusinessType == BusinessType.TYPE_SD_RAISE) {
                observable = mSDPersonalApiService.sdRaiseFirstLevel();
            }
            SDHttpClient.getInstance().sendRequest(observable, new SDHttpCallback<SDResult<FirstLevelEntity>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mFirstLevelListener != null) {
                        // A transport failure yields code -1 with no data, the same result a null
                        // envelope produces below.
                        mFirstLevelListener.callBack(null, -1);
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<FirstLevelEntity> firstLevelEntitySDResult) {
                    if (mFirstLevelListener != null) {
                        // Only code 0 counts as success and passes the data on, and that data may
                        // itself be null. For example, code 401 yields callBack(null, 401), and a
                        // null envelope yields callBack(null, -1).
                        if (firstLevelEntitySDResult != null && firstLevelEntitySDResult.getCode() == 0) {
                            mFirstLevelListener.callBack(firstLevelEntitySDResult.getData(), firstLevelEntitySDResult.getCode());
                        } else {
                            mFirstLevelListener.callBack(null, firstLevelEntitySDResult != null ? firstLevelEntitySDResult.getCode() : -1);
                        }
                    }
                }
            });
        }
    }

    public void getSecondLevel(String firstType, String period) {
        if (mSDPersonalApiService != null) {
            Observable<SDResult<SecondLevelEntity>> observable = null;
            BusinessType mBusinessType = SDPersonalSDK.getInstance().getBusinessType();
            // Both keys are always added. A null firstType or period leaves a null map value,
            // which Retrofit's @QueryMap rejects when it builds the request.
            HashMap<String, String> params = new HashMap<>();
            params.put("firstType", firstType);
            params.put("period", period);
            if (mBusinessType == BusinessType.TYPE_SD_BAO) {
                observable = mSDPersonalApiService.sdBaoSecondLevel(params);
            } else if (mBusinessType == BusinessType.TYPE_SD_HEALTH) {
                observable = mSDPersonalApiService.sdHealthSecondLevel(params);
            } else if (mBusinessType == BusinessType.TYPE_SD_INSURER) {
                observable = mSDPersonalApiService.sdInsurerSecondLevel(params);
            } else if (mBusinessType == BusinessType.TYPE_SD_RAISE) {
                observable = mSDPersonalApiService.sdRaiseSecondLevel(params);
            }
            // Outcomes map as in getFirstLevel: code 0 passes the data on, any other code passes
            // null data with that code, and errors or a null envelope pass -1.
            SDHttpClient.getInstance().sendRequest(observable, new SDHttpCallback<SDResult<SecondLevelEntity>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mSecondLevelListener != null) {
                        mSecondLevelListener.callBack(null, -1);
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<SecondLevelEntity> secondLevelEntitySDResult) {
                    if (mSecondLevelListener != null) {
                        if (secondLevelEntitySDResult != null && secondLevelEntitySDResult.getCode() == 0) {
                            mSecondLevelListener.callBack(secondLevelEntitySDResult.getData(), secondLevelEntitySDResult.getCode());
                        } else {
                            mSecondLevelListener.callBack(null, secondLevelEntitySDResult != null ? secondLevelEntitySDResult.getCode() : -1);
                        }
                    }
                }
            });
        }
    }


    /**
     * bodyMap goes unchanged to the selected endpoint as the request body. The listener receives
     * only true or false, with no server code.
     */
    public void reportInfo(HashMap<String, String> bodyMap) {
        if (mSDPersonalApiService != null) {
            Observable<SDResult<Boolean>> observable = null;
            BusinessType mBusinessType = SDPersonalSDK.getInstance().getBusinessType();
            if (mBusinessType == BusinessType.TYPE_SD_BAO) {
                observable = mSDPersonalApiService.sdBaoReportInfo(bodyMap);
            } else if (mBusinessType == BusinessType.TYPE_SD_HEALTH) {
                observable = mSDPersonalApiService.sdHealthReportInfo(bodyMap);
            } else if (mBusinessType == BusinessType.TYPE_SD_INSURER) {
                observable = mSDPersonalApiService.sdInsurerReportInfo(bodyMap);
            } else if (mBusinessType == BusinessType.TYPE_SD_RAISE) {
                observable = mSDPersonalApiService.sdRaiseReportInfo(bodyMap);
            }
            SDHttpClient.getInstance().sendRequest(observable, new SDHttpCallback<SDResult<Boolean>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    if (mReportInfoListener != null) {
                        // A transport error and a non-zero server code both become false, so the
                        // listener cannot tell them apart.
                        mReportInfoListener.callBack(false);
                    }
                }

                @Override
                public void onSDHttpSuccess(SDResult<Boolean> booleanSDResult) {
                    if (mReportInfoListener != null) {
                        // Code 0 passes on the server's Boolean; a null value there is passed on
                        // as false.
                        if (booleanSDResult != null && booleanSDResult.getCode() == 0) {
                            mReportInfoListener.callBack(Boolean.TRUE.equals(booleanSDResult.getData()));
                        } else {
                            mReportInfoListener.callBack(false);
                        }
                    }

                }
            });
        }

    }

    /**
     * Result callback for getFirstLevel: the entity can be non-null only when the code is 0;
     * otherwise the code is the server's own code or -1.
     */
    public interface FirstLevelListener {
        void callBack(FirstLevelEntity firstLevelEntity, int code);
    }

    public interface SecondLevelListener {
        void callBack(SecondLevelEntity secondLevelEntity, int code);
    }

    public interface ReportInfoListener {
        void callBack(boolean isSuccess);
    }

    /**
     * Replaces any earlier listener. Passing null silences later first-level results but does not
     * cancel a running request.
     */
    public void setFirstLevelListener(FirstLevelListener mFirstLevelListener) {
        this.mFirstLevelListener = mFirstLevelListener;
    }

    public void setSecondLevelListener(SecondLevelListener mSecondLevelListener) {
        this.mSecondLevelListener = mSecondLevelListener;
    }

    public void setReportInfoListener(ReportInfoListener mReportInfoListener) {
        this.mReportInfoListener = mReportInfoListener;
    }
}
