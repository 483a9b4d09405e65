/*
 * Pairs an experiment id with a version flag; a list of these travels as testCode from
 * LanvoTixCustomParmas into LanvoTixParams and on into each collected event.
 */
package com.zenvotia.lanvotix.bean;

public class LanvoTixABTest {

    /**
     * 实验Id
     */
    public int expId;
    /**
     * 版本标志
     */
    public String version;

    public LanvoTixABTest(int expId, String version) {
        this.expId = expId;
        this.version = version;
    }

    public int getExpId() {
        return expId;
    }

    public String getVersion() {
        return version;
    }

    public void setExpId(int expId) {
        this.expId = expId;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
