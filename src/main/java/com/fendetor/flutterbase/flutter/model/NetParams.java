/*
 * Describes one HTTP request as a plain mutable object: url, string params, method (the POST or
 * GET constants), headers and body format. The static mock helpers build a sample POST request and
 * wrap it in a ChannelModel whose module is sd-net and method is request. mock() then logs both as
 * Gson JSON. Reading headers through getHeader has a side effect on params.
 */
package com.fendetor.flutterbase.flutter.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.storage.AnalyticsHub;

public class NetParams {

    public static final String NET_POST = "POST";
    public static final String NET_GET = "GET";

    public String url;

    public Map<String, String> params;

    public String method;

    public Map<String, String> header;

    public String bodyFormat;


    public static void mock() {
        Gson gson = new Gson();
        Log.i("zl", "===netParams==" + gson.toJson(mockPost()));
        Log.i("zl", "===modelJson==" + gson.toJson(mockChannelMode()));
    }


    public static ChannelModel mockChannelMode() {
        ChannelModel channelModel = new ChannelModel();
        // Each call gets a fresh random UUID string as the envelope id.
        channelModel.id = UUID.randomUUID().toString();
        channelModel.method = "request";
        channelModel.module = "sd-net";
        // The raw ChannelModel accepts the NetParams object as its params without type checks.
        channelModel.params = mockPost();
        return channelModel;
    }


    public static NetParams mockPost() {
        NetParams netParams = new NetParams();
        netParams.url = "https://api.service.example/api/cf/growthtool/bdcrm-msg/get-msg-list";

        netParams.params = new HashMap<>();
        netParams.params.put("pageNo", "1");
        netParams.params.put("pageSize", "10");

        netParams.method = NetParams.NET_POST;

        netParams.header = new HashMap<>();
        netParams.header.put("test1", "test1");
        netParams.header.put("test2", "test2");
        netParams.header.put("test3", "test2");


        return netParams;
    }

    public String getBodyFormat() {
        return bodyFormat;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeader() {
        // Each call re-reads com_id from the store. When the value is non-empty, it is put into
        // params under comId, replacing any earlier value, so params must be non-null before
        // headers are read.
        String com_id = AnalyticsHub.getInstance().getMmkvStore().getString("com_id");
        if(!TextUtils.isEmpty(com_id))
            params.put("comId", com_id);
        return header;
    }
}
