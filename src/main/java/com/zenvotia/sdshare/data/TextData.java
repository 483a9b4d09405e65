/*
 * Text payload in which getDescription returns text rather than description, and title stays null.
 */
package com.zenvotia.sdshare.data;

/**
 * 实体释义 : 文本实体
 */
public class TextData extends BaseData {
    //文本内容
    public String text;

    @Override
    public String getDescription() {
        return text;
    }

    public TextData(String text) {
        this.text = text;
    }
}
