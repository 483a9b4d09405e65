/*
 * A business event record that converts itself to a BusinessDbBean for storage and names the event
 * types in BusinessEventType. The A/B test list and ext info are written with JsonUtils.toJson,
 * the to/from params with toString, and the three SystemInfo fields are flattened into columns
 * when systemInfo is present.
 */
package com.zenvotia.report.bean.no;

import com.zenvotia.report.bean.dbo.BusinessDbBean;

import app.core.common.util.JsonUtils;
import app.core.report.storage.converter.ModelConvertible;

public class BusinessNo extends BaseNo implements ModelConvertible<BusinessDbBean> {
    /**
     * Database row id. It is null on a new instance, and convert2Model does not write it, so the
     * generated id is left to the database.
     */
    public Long id;

    public Boolean isFailed;

    public enum BusinessEventType {
        APP_START("appStart"),

        APP_END("appEnd"),

        LOGIN("login"),

        PAGE_ENTER("page_enter"),

        PAGE_LEAVE("page_leave"),

        CLICK("click"),

        API("api"),

        SWIPE("swipe"),

        SHARE("share"),

        DIALOG("dialog"),

        SCROLL("scroll"),

        HAWKEYE("hawkeye"),

        HAWKEYE_QUERY("hawkeye_query"),

        CRASH("crash");

        BusinessEventType(String name) {
            this.name = name;
        }

        public String name;

        /**
         * Returns the reported string, which differs from the enum's name(). For example,
         * PAGE_ENTER gives "page_enter" and APP_START gives "appStart".
         */
        public String getName() {
            return name;
        }
    }

    @Override
    public BusinessDbBean convert2Model() {
        BusinessDbBean bean = new BusinessDbBean();
        bean.testCode = JsonUtils.toJson(testCode);
        bean.opTime = opTime;
        bean.authorizationV2 = authorizationV2;
        bean.operation = operation;
        bean.element_code = elementCode;
        bean.subChannel = subChannel;
        bean.shareChannel = shareChannel;
        bean.extInfo = JsonUtils.toJson(extInfo);
        bean.userSourceId = userSourceId;
        bean.shareSourceId = shareSourceId;
        bean.visitId = visitId;
        bean.visitDv = visitDv;

        bean.pageName = pageName;
        bean.isFailed = isFailed;
        bean.toPath = toPath;
        // With the null checks, a null value leaves the column null. The default "" is stored as
        // an empty string, and a JsonObject is stored as its JSON text.
        if (toParams != null) {
            bean.toParams = toParams.toString();
        }
        bean.fromPath = fromPath;
        if (fromParams != null) {
            bean.fromParams = fromParams.toString();
        }

        if (systemInfo != null) {
            bean.connectType = systemInfo.connectType;
            bean.batteryLevel = systemInfo.battery_level;
            bean.gatewayAddress = systemInfo.gateway_address;
        }

        return bean;
    }

    @Override
    public BusinessNo clone() {
        // Relies on BaseNo.clone creating a BusinessNo for this class. It then copies the two
        // fields that BaseNo does not know about.
        BusinessNo clone = (BusinessNo) super.clone();
        clone.id = this.id;
        clone.isFailed = this.isFailed;

        return clone;
    }
}
