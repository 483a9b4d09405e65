/*
 * Plain holder for one cookie's name, value, expiry and domain; the fields are public as well as
 * exposed by getters, and each setter returns this so settings can be chained, e.g. new
 * SDCookie().setName(n).setValue(v).
 */
package com.zenvotia.sdhttp.bean;

public class SDCookie {

    public String  name;
    public String  value;
    public long    expires;
    public String  domain;

    public String getDomain() {
        return domain;
    }

    public long getExpires() {
        return expires;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public SDCookie setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public SDCookie setExpires(long expires) {
        this.expires = expires;
        return this;
    }

    public SDCookie setName(String name) {
        this.name = name;
        return this;
    }

    public SDCookie setValue(String value) {
        this.value = value;
        return this;
    }
}
