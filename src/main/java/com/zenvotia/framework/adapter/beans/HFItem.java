/*
 * Describes one header or footer template: the view type it answers to, the layout to inflate and
 * the holder class to build.
 */
package com.zenvotia.framework.adapter.beans;

import java.lang.reflect.Field;

public class HFItem {
    public int viewType;
    public int layoutId;
    public Class holderClass;

    public HFItem(int viewType, Class holderClass) {
        this.viewType = viewType;
        this.holderClass = holderClass;

        int layoutId = 0;

        // 从holder类的静态字段LAYOUT_ID读取布局id
        try {
            // getField finds only public fields, inherited ones included, so holder classes used
            // with this constructor need a public static int LAYOUT_ID.
            Field field = holderClass.getField("LAYOUT_ID");
            // For a static field the object argument is ignored; if the field is missing or
            // inaccessible the stack trace is printed and the layout id stays 0.
            layoutId = field.getInt(holderClass);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        setLayoutId(layoutId);
    }

    public Class getHolderClass() {
        return holderClass;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getViewType() {
        return viewType;
    }

    public void setHolderClass(Class holderClass) {
        this.holderClass = holderClass;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public HFItem(int viewType, int layoutId, Class holderClass) {
        this.viewType = viewType;
        this.layoutId = layoutId;
        this.holderClass = holderClass;
    }
}
