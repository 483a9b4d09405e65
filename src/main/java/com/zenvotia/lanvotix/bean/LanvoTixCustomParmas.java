/*
 * Optional per-call overrides for one event: opTime, source ids, A/B test codes and sub-channel,
 * with setters that return this for chaining. When an instance is passed to the collector, each of
 * these values is copied into the outgoing event.
 */
package com.zenvotia.lanvotix.bean;

import java.util.List;

public class LanvoTixCustomParmas {


    public long getOpTime() {
        return opTime;
    }

    /**
     * pageid
     */
    public String pageId;
    /**
     * 操作时间
     */
    public long opTime;
    public String shareSourceId;
    public String userSourceId;
    public List<LanvoTixABTest> testCode;
    public String subChannel;

    public String getShareSourceId() {
        return shareSourceId;
    }

    public String getUserSourceId() {
        return userSourceId;
    }

    public List<LanvoTixABTest> getTestCode() {
        return testCode;
    }

    public String getSubChannel() {
        return subChannel;
    }

    /**
     * Leave at 0 to let the collector stamp System.currentTimeMillis(); any positive value is kept
     * as given.
     */
    public LanvoTixCustomParmas setOpTime(long opTime) {
        this.opTime = opTime;
        return this;
    }


    public LanvoTixCustomParmas setShareSourceId(String shareSourceId) {
        this.shareSourceId = shareSourceId;
        return this;
    }

    public LanvoTixCustomParmas setUserSourceId(String userSourceId) {
        this.userSourceId = userSourceId;
        return this;
    }

    public LanvoTixCustomParmas setTestCode(List<LanvoTixABTest> testCode) {
        this.testCode = testCode;
        return this;
    }

    public LanvoTixCustomParmas setSubChannel(String subChannel) {
        this.subChannel = subChannel;
        return this;
    }
}
