package com.zenvotia.jsbirdge.channel.interfaces;

import com.google.gson.Gson;
import com.zenvotia.jsbirdge.channel.bean.JsBridgeDataBody;
import com.zenvotia.jsbirdge.channel.bean.ParamsBean;
import com.zenvotia.jsbirdge.channel.bean.ResponseBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the response for one incoming message and passes it to the sender, if one is set.
 */
public class ResponseHandle {

    public Gson mGson;

    public JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody;

    public ISendResultMsg mISendResultMsg;

    /**
     * dataBody must not be null before any doResponse call, or setResponse throws.
     */
    public ResponseHandle(JsBridgeDataBody<Map<String, Object>, Map<String, Object>> dataBody, Gson gson) {
        this.dataBody = dataBody;
        this.mGson = gson;
    }

    /**
     * 正常调用该方法，回调H5
     *
     * @param code    0表示成功，2 参数非法，3 H5侧自定义错误，4 权限不足，5 接口未实现，6 业务处理异常
     * @param msg
     * @param isEnd   1，功能正常处理结束时使用；0，功能正常处理未结束时使用，底层不会进入销毁环节，仅仅需要储存回调信息
     * @param retdata 一般回调给js的数据，需要传null
     */
    public ResponseHandle doResponse(String code, String msg, String isEnd, Map<String, Object> retdata) {
        return doResponse(code, msg, isEnd, retdata, null);
    }

    /**
     * 正常调用该方法，回调H5
     *
     * @param retdata 一般回调给js的数据，需要传null
     */
    public ResponseHandle doResponseComplete(Map<String, Object> retdata) {
        // isEnd is "1" here, so the call is treated as finished; null retdata becomes an empty
        // map.
        return doResponse("0", "success", "1", retdata == null ? new HashMap<String, Object>() : retdata);
    }

    /**
     * 调用该方法表示，该业务处理异常
     */
    public ResponseHandle doResponseError(Map<String, Object> retdata) {
        // Code "6" means business failure; isEnd stays "0" and null retdata becomes an empty map.
        return doResponse("6", "Business processing exception", "0", retdata == null ? new HashMap<String, Object>() : retdata);
    }

    /**
     * 调用该方法表示，H5侧传递参数错误
     *
     * @param errorMsg 错误信息详情，待上报日志时使用
     */
    public ResponseHandle doResponseParamsError(String errorMsg) {
        // Code "2" means bad params; errorMsg goes to the sender as a separate argument, not as
        // response data.
        return doResponse("2", "input params error", "0", null, errorMsg);
    }

    public JsBridgeDataBody<Map<String, Object>, Map<String, Object>> getDataBody() {
        return dataBody;
    }

    /**
     * 获取js传递的参数（里面包含 data 节点）
     *
     * @return
     */
    public ParamsBean<Map<String, Object>> getJsBridgeParams() {
        return dataBody == null ? null : dataBody.getParams();
    }

    /**
     * 获取js传递的参数 （data 节点内容）转化的 JSONObject
     *
     * @return
     */
    public JSONObject getParamsJson() {
        // A null body, null params or unreadable data all land in the catch block.
        try {
            return new JSONObject(getJsBridgeParams().getData());
        } catch (Exception e) {
            e.printStackTrace();
            // This already answers the page with a params error, so callers must not send a second
            // error after a null return.
            doResponseParamsError("params data 节点参数解析错误");
        }
        return null;
    }

    /**
     * 获取js传递的参数 （data 节点内容）转化的 JSONObject.toString
     *
     * @return
     */
    public String getParamsJsonStr() {
        // Null means parsing failed and the page has already received a params error.
        JSONObject jsonObject = getParamsJson();
        if (jsonObject != null) {
            return jsonObject.toString();
        }
        return null;
    }

    /**
     * 调用该方法进行最终的回调，进行相关的数据设置，以便回调到H5环境
     *
     * @param code    0表示成功，2 参数非法，3 H5侧自定义错误，4 权限不足，5 接口未实现，6 业务处理异常
     * @param msg
     * @param isEnd   1，功能正常处理结束时使用；0，功能正常处理未结束时使用，底层不会进入销毁环节，仅仅需要储存回调信息
     * @param retdata 一般回调给js的数据，需要传null
     */
    public ResponseHandle doResponse(String code, String msg, String isEnd, Map<String, Object> retdata, String errorMsg) {
        ResponseBean<Map<String, Object>> response = new ResponseBean<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setIsEnd(isEnd);
        response.setData(retdata);
        // Overwrites any earlier response on the same body, so repeated calls reuse one message.
        dataBody.setResponse(response);
        // With no sender set, the response is only stored on the body and nothing is sent.
        if (mISendResultMsg != null) {
            mISendResultMsg.sendResultMsg(dataBody, errorMsg);
        }
        return this;
    }

    public final ResponseHandle setISendResultMsg(ISendResultMsg ISendResultMsg) {
        this.mISendResultMsg = ISendResultMsg;
        return this;
    }
}
