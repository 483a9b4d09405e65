/*
 * Error record passed to ReportError.onReportError; the private constructor means it is made only
 * through Builder, starting from ErrorInfo.builder(). TrackErrorHelper fills module, method, code
 * and msg, and an ext text with the bridge JSON appended to it. Any field left unset on the
 * builder stays null here, and the getters return the public fields unchanged.
 */
package com.zenvotia.jsbirdge.error;

/**
 * 对外暴露的错误信息
 */
public class ErrorInfo {

    /**
     * JSBridge参数中的module字段
     */
    public String module;
    /**
     * JSBridge参数中的method字段
     */
    public String method;
    /**
     * 错误码
     */
    public String code;
    /**
     * 错误详情
     */
    public String msg;
    /**
     * 其他信息
     */
    public String ext;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Copies each builder field once at build time, so later builder calls do not change an
     * ErrorInfo that is already built.
     */
    private ErrorInfo(Builder builder) {
        this.module = builder.module;
        this.method = builder.method;
        this.code = builder.code;
        this.msg = builder.msg;
        this.ext = builder.ext;
    }

    public String getCode() {
        return code;
    }

    public String getExt() {
        return ext;
    }

    public String getMethod() {
        return method;
    }

    public String getModule() {
        return module;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Collects the fields through chaining setters; its private constructor leaves builder() as
     * the only way to get one.
     */
    public static class Builder {

        public String module;
        public String method;

        /**
         * 错误码
         */
        public String code;
        /**
         * 错误详情
         */
        public String msg;
        /**
         * 其他信息
         */
        public String ext;

        private Builder() {
        }

        /**
         * Each build call makes a new ErrorInfo from the current values, so one builder can
         * produce several records.
         */
        public ErrorInfo build() {
            return new ErrorInfo(this);
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public Builder ext(String ext) {
            this.ext = ext;
            return this;
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder module(String module) {
            this.module = module;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

    }

}
