/*
 * Holds one share key string, reachable both as a public field and through a getter and setter.
 */
package com.zenvotia.agent.model;

public class ShareKey {

    public String shareKey;


    public String getShareKey () {
        return shareKey;
    }

    public void setShareKey (String shareKey) {
        this.shareKey = shareKey;
    }

}
