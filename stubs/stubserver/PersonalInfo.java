/*
 * The personal-information checklist that the stand-in servers (AppServers) answer for the signed-in
 * user: the categories, and per category and period what was collected from that user (the device
 * category from the device-info reports received from the user in the period).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

    /**
     * What was collected from the user in the period ("sevenDays", "thirtyDays", "oneYear"; any other
     * value is all time): one entry per device-info report, or the account's mobile for the others.
     */
    static Map<String, Object> secondLevel(String firstType, String period, String mobile, List<Map<String, String>> reports) {
        long days = "oneYear".equals(period) ? 365 : "thirtyDays".equals(period) ? 30 : "sevenDays".equals(period) ? 7 : Long.MAX_VALUE / 86_400_000L;
        long since = System.currentTimeMillis() - days * 86_400_000L;
        List<Map<String, Object>> list = new ArrayList<>();
        if ("device".equals(firstType)) {
            for (Map<String, String> report : reports) {
                long time = Long.parseLong(report.get("time"));
                if (mobile.equals(report.get("user")) && time >= since) {
                    Map<String, String> content = new TreeMap<>(report);
                    content.remove("user");
                    content.remove("time");
                    list.add(entry(firstType, "设备信息上报", "收集于 " + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)),
                            content.toString()));
                }
            }
        } else {
            list.add(entry(firstType, "identity".equals(firstType) ? "账号" : "手机号", "注册时收集", mobile));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("firstType", firstType);
        data.put("list", list);
        return data;
    }

    private static Map<String, Object> entry(String firstType, String describe, String situation, String content) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("describe", describe);
        item.put("purpose", "账号登录与安全");
        item.put("scene", "登录");
        item.put("situation", situation);
        item.put("content", content);
        item.put("routeUrl", "agent://flutter/privacy/detail?type=" + firstType);
        return item;
    }
}
