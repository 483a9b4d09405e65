/*
 * Holds the title and description common to every payload. Platforms read them through these
 * getters, and a subclass such as TextData may override them.
 */
package com.zenvotia.sdshare.data;

/**
 * 实体释义 : 实体基础数据类
 */
public class BaseData implements SDShareData {
    public  String title;
    public String description;

    public BaseData(){}

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public BaseData(String title, String description) {
        this.title = title;
        this.description = description;
    }


}
