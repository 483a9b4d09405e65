/*
 * Maps one business event to a row of the ORMLite table "business" and turns a row back into a
 * BusinessNo. Structured values such as the A/B test list, ext info and to/from params are held as
 * text in string columns and parsed with JsonUtils when read. The connect type, gateway address
 * and battery level are flattened into their own columns and regrouped into a SystemInfo.
 * BusinessNo.convert2Model performs the opposite mapping, so a new column must be copied in both
 * directions.
 */
package com.zenvotia.report.bean.dbo;

import com.google.gson.JsonObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zenvotia.report.bean.no.AbTestItem;
import com.zenvotia.report.bean.no.BusinessNo;
import com.zenvotia.report.bean.no.SystemInfo;

import app.core.common.util.JsonUtils;
import app.core.report.storage.converter.ModelConvertible;

@DatabaseTable(tableName = "business")
public class BusinessDbBean implements ModelConvertible<BusinessNo> {

    // 运营事件的发生时间
    public static final String OP_TIME = "op_time";
    // 存放数据的类型
    public static final String DATA_TYPE = "data_type";

    // 规定ID为Long
    @DatabaseField(generatedId = true, columnName = "id", unique = true)
    public Long id;

    /**
     * 授权token信息
     */
    @DatabaseField(columnName = "token")
    public String authorizationV2;
    /**
     * 运营事件的发生时间
     */
    @DatabaseField(columnName = OP_TIME)
    public long opTime;
    /**
     * 代表前端操作的细节对象，如：pageEnter, pageLeave, swipe, share, click
     *
     * @see BusinessNo.BusinessEventType
     */
    @DatabaseField(columnName = "operation")
    public String operation;
    /**
     * 操作的元素节点唯一标识
     */
    @DatabaseField(columnName = "element_code")
    public String element_code;
    /**
     * ABTest 测试信息
     */
    @DatabaseField(columnName = "test_code")
    public String testCode;
    /**
     * 二级渠道
     */
    @DatabaseField(columnName = "sub_channel")
    public String subChannel;
    /**
     * 存放某个点上报的上下文内容
     */
    @DatabaseField(columnName = "ext_info")
    public String extInfo;
    /**
     * 使用过分享功能的用户的来源标识
     */
    @DatabaseField(columnName = "user_source_id")
    public String userSourceId;
    /**
     * 使用过分享功能的用户的来源标识，同userSourceId一样都是上报当前页分享转化率的接口所需要携带的
     */
    @DatabaseField(columnName = "share_source_id")
    public String shareSourceId;
    /**
     * 分享渠道，用于上报分享行为
     */
    @DatabaseField(columnName = "share_channel")
    public String shareChannel;

    /*
        状态上报部分
     */
    @DatabaseField(columnName = "to_params")
    public String toParams;
    @DatabaseField(columnName = "to_path")
    public String toPath;
    @DatabaseField(columnName = "from_params")
    public String fromParams;
    @DatabaseField(columnName = "from_path")
    public String fromPath;
    @DatabaseField(columnName = "page_name")
    public String pageName;
    /**
     * A Boolean, so the column can hold null as well as true or false; both conversions copy it
     * unchanged.
     */
    @DatabaseField(columnName = "is_failed")
    public Boolean isFailed;

    @DatabaseField(columnName = "visit_dv")
    public String visitDv;

    @DatabaseField(columnName = "visit_id")
    public String visitId;

    /**
     * Stored in the DATA_TYPE column. Neither conversion method copies it, so it must be set on
     * the bean directly.
     */
    @DatabaseField(columnName = DATA_TYPE)
    public int type;

    @DatabaseField(columnName = "battery_level")
    public String batteryLevel;

    @DatabaseField(columnName = "gateway_address")
    public String gatewayAddress;
    @DatabaseField(columnName = "connect_type")
    public String connectType;


    /**
     * Builds a fresh BusinessNo. The id is copied as well, so a model read from a saved row keeps
     * its generated id.
     */
    @Override
    public BusinessNo convert2Model() {
        BusinessNo model = new BusinessNo();

        model.id = id;
        model.opTime = opTime;
        model.authorizationV2 = authorizationV2;
        model.operation = operation;
        model.elementCode = element_code;
        // testCode holds the JSON array written by BusinessNo.convert2Model through
        // JsonUtils.toJson, parsed back into AbTestItem objects.
        model.testCode = JsonUtils.parseList(testCode, AbTestItem.class);
        model.subChannel = subChannel;
        model.shareChannel = shareChannel;
        model.extInfo = JsonUtils.parseObject(extInfo, JsonObject.class);
        model.userSourceId = userSourceId;
        model.shareSourceId = shareSourceId;
        model.visitId = visitId;
        model.visitDv = visitDv;

        model.pageName = pageName;
        model.toPath = toPath;
        // Parsed with Object as the target type. BusinessNo writes these columns with toString,
        // not toJson.
        model.toParams = JsonUtils.parseObject(toParams, Object.class);
        model.fromPath = fromPath;
        model.fromParams = JsonUtils.parseObject(fromParams, Object.class);
        model.isFailed = isFailed;

        // A new BusinessNo leaves systemInfo null, so this check always creates one. The three
        // flattened columns are copied even when they are all null.
        if (model.systemInfo == null) {
            model.systemInfo = new SystemInfo();
        }
        model.systemInfo.connectType = connectType;
        model.systemInfo.gateway_address = gatewayAddress;
        model.systemInfo.battery_level = batteryLevel;

        return model;
    }

}
