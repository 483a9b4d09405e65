/*
 * A login report record that adds user id, openId, parameter source and mobile to the BaseNo
 * fields.
 */
package com.zenvotia.report.bean.no;

public class LoginNo extends BaseNo {
    /**
     * 用户Id
     */
    public String userid;
    /**
     * 响应的openId
     */
    public String openId;
    /**
     * 参数来源
     */
    public String paramType;
    public String mobile;

    public LoginNo() {
    }
}
