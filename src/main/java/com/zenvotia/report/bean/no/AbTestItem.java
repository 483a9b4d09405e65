/*
 * One A/B experiment tag, a group name plus a numeric experiment id, parsed from the testCode JSON
 * array.
 */
package com.zenvotia.report.bean.no;

/**
 * 实验标签
 */
public class AbTestItem {
    /**
     * 分组名
     */
    public String version;
    /**
     * 实验id
     */
    public int expId;

    public AbTestItem() {
    }
}
