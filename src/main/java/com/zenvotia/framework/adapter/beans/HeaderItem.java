/*
 * An HFItem subtype for header templates that adds no state and forwards both constructors
 * unchanged.
 */
package com.zenvotia.framework.adapter.beans;

public class HeaderItem extends HFItem {

    public HeaderItem(int viewType, Class holderClass) {
        super(viewType, holderClass);
    }

    public HeaderItem(int viewType, int layoutId, Class holderClass) {
        super(viewType, layoutId, holderClass);
    }

}
