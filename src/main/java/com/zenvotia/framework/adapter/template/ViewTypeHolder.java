/*
 * Abstract callback giving data-row view types; header and footer bind data default to null.
 */
package com.zenvotia.framework.adapter.template;

public abstract class ViewTypeHolder {
    public Object onBindHeaderData(int type) {
        return null;
    }

    public Object onBindFooterData(int type) {
        return null;
    }

    public abstract int getViewType(int position);
}
