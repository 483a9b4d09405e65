package com.zenvotia.module.common.model;

/**
 * The body of a broker API answer: {"result_code":"0","message":..,"data":..}; "0" is success.
 */
public class BaseModel<T> {
    public String result_code;
    public String message;
    public T data;

    /** The answer that stands for a request that failed. */
    public static <T> BaseModel<T> createFail() {
        BaseModel<T> model = new BaseModel<>();
        // Any code other than "0" reads as failure; message and data stay null.
        model.result_code = "-1";
        return model;
    }
}
