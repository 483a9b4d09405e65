package com.zenvotia.sdhttp.bean;

/**
 * Connect, read and write timeouts in milliseconds for the requests to one path.
 */
public class SDHttpTimeout {
    public final long connectTimeout;
    public final long readTimeout;
    public final long writeTimeout;

    /**
     * Values are in milliseconds; zero and negative values are accepted as given.
     */
    public SDHttpTimeout(long connectTimeout, long readTimeout, long writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }
}
