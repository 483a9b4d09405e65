/*
 * Carries the details of a failed server call as an unchecked exception: the HTTP-style response
 * code, the server's result code and message, request id, server time, an encoded path and an
 * arbitrary payload. Instances are made either through the small constructors or through Builder.
 * toBuilder copies an existing instance back into a Builder, so a variant can be made without
 * changing the original. isSameResult compares two instances by response code and result code.
 * hasException and handle do nothing here and are overridden by the group subclass.
 */
package com.zenvotia.base.net.exception;

import android.text.TextUtils;

public class ServerException extends RuntimeException {

    /**
     * Mutable holder whose setters return the builder so calls can be chained. build passes it to
     * the copying constructor, so reassigning a builder field later does not change an exception
     * that was already built.
     */
    public static final class Builder {

        public int responseCode;

        public String resultCode;

        public String resultMessage;

        public String requestId;

        public String serverTime;

        public String encodePath;

        public Object data;

        public ServerException build() {
            return new ServerException(this);
        }

        public Builder setData(Object data) {
            this.data = data;
            return this;
        }

        public Builder setEncodePath(String encodePath) {
            this.encodePath = encodePath;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setResultCode(String resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
            return this;
        }

        public Builder setServerTime(String serverTime) {
            this.serverTime = serverTime;
            return this;
        }
    }

    public int responseCode;

    public String resultCode;

    public String resultMessage;

    public String requestId;

    public String serverTime;

    public String encodePath;

    public Object data;

    public ServerException() {
    }

    public ServerException(int responseCode) {
        this.responseCode = responseCode;
    }

    public ServerException(int responseCode, String resultCode) {
        this.responseCode = responseCode;
        this.resultCode = resultCode;
    }

    public ServerException(int responseCode, String resultCode, String resultMessage) {
        this.responseCode = responseCode;
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    /**
     * Copies all values from the builder.
     *
     * @param builder The builder
     */
    public ServerException(final Builder builder) {
        this.responseCode = builder.responseCode;
        this.resultCode = builder.resultCode;
        this.resultMessage = builder.resultMessage;
        this.requestId = builder.requestId;
        this.serverTime = builder.serverTime;
        this.encodePath = builder.encodePath;
        this.data = builder.data;
    }

    public Object getData() {
        return data;
    }

    public String getEncodePath() {
        return encodePath;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    /**
     * The base version reports no match for any argument; ServerGroupExeption overrides it to ask
     * each of its members.
     */
    public boolean hasException(ServerException exception) {
        return false;
    }

    /**
     * Does nothing by default, so handling a plain ServerException has no visible effect unless a
     * subclass overrides it.
     */
    public void handle(ServerException exception) {

    }

    /**
     * True only when both response codes match and the result codes are equal under
     * TextUtils.equals, which treats two null codes as equal. For example, 500 with "E1" matches
     * 500 with "E1" but not 500 with "E2" or 404 with "E1". base must be non-null because its
     * field is read directly.
     */
    public boolean isSameResult(final ServerException base) {
        return isSameResponseCode(base) &&
                TextUtils.equals(resultCode, base.getResultCode());
    }

    public boolean isSameResponseCode(final ServerException base) {
        return responseCode == base.responseCode;
    }

    /**
     * Copies every field, including the data reference itself, so calling build on the result
     * yields an exception with the same values until a setter changes one.
     */
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.setResultMessage(this.resultMessage);
        builder.setResultCode(this.resultCode);
        builder.setResponseCode(this.responseCode);

        builder.setRequestId(this.requestId);
        builder.setServerTime(this.serverTime);
        builder.setEncodePath(this.encodePath);
        builder.setData(this.data);
        return builder;
    }

    @Override
    public String toString() {
        return "ServerException{" +
                "responseCode=" + responseCode +
                ", resultCode='" + resultCode + '\'' +
                ", resultMessage='" + resultMessage + '\'' +
                ", requestId='" + requestId + '\'' +
                ", serverTime='" + serverTime + '\'' +
                ", encodePath='" + encodePath + '\'' +
                ", data=" + data +
                '}';
    }
}
