/*
 * An HFItem subtype for footer templates that adds no state and forwards both constructors
 * unchanged.
 */
package com.zenvotia.framework.adapter.beans;

public class FooterItem extends HFItem {

    public FooterItem(int viewType, Class holderClass) {
        super(viewType, holderClass);
    }

    public FooterItem(int viewType, int layoutId, Class holderClass) {
        super(viewType, layoutId, holderClass);
    }
}
