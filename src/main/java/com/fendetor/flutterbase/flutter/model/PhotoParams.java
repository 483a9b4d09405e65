/*
 * Photo request options: a type string and maxCount. getCount and setCount read and write
 * maxCount, the type accessors handle type, and toString prints both for logging.
 */
package com.fendetor.flutterbase.flutter.model;

public class PhotoParams {

    public String type;
    public int maxCount;

    @Override
    public String toString() {
        return "PhotoParams{" +
                "type='" + type + '\'' +
                ", maxCount=" + maxCount +
                '}';
    }

    public int getCount() {
        return maxCount;
    }

    public void setCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
