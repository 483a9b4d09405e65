/*
 * Data of the personal-information checklist that the stand-in servers (AppServers) hold: the
 * categories and, per category and period, what was collected.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PersonalInfo {
    private static final String[][] CATEGORIES = {
            {"identity", "身份信息"}, {"device", "设备信息"}, {"contact", "联系方式"}};

    private PersonalInfo() {
    }

    static Map<String, Object> firstLevel() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] category : CATEGORIES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("firstType", category[0]);
            item.put("firstTypeDes", category[1]);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tips", "以下为我们收集的您的个人信息");
        data.put("list", list);
        return data;
    }

    /** Entries collected in the period ("sevenDays", "thirtyDays", "oneYear"): one, two or three. */
    static Map<String, Object> secondLevel(String firstType, String period) {
        int entries = "oneYear".equals(period) ? 3 : "thirtyDays".equals(period) ? 2 : 1;
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < entries; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("describe", firstType + " #" + (i + 1));
            item.put("purpose", "账号登录与安全");
            item.put("scene", "登录");
            item.put("situation", "已收集 1 次");
            item.put("content", firstType + " 内容");
            item.put("routeUrl", "agent://flutter/privacy/detail?type=" + firstType);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("firstType", firstType);
        data.put("list", list);
        return data;
    }
}
