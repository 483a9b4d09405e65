/*
 * Holds the sender and version strings carried as common data in a bridge message; each setter
 * returns this, so calls can be chained.
 */
package com.zenvotia.jsbirdge.channel.bean;

public class CommonBean {
    public String sender;

    public String version;

    public String getSender() {
        return sender;
    }

    public String getVersion() {
        return version;
    }

    public CommonBean setSender(String sender) {
        this.sender = sender;
        return this;
    }

    public CommonBean setVersion(String version) {
        this.version = version;
        return this;
    }
}
