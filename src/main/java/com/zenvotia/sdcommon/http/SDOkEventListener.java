/*
 * Measures how long each OkHttp call spends in DNS lookup, connecting, the TLS handshake, sending
 * the request and reading the response, and reports the figures when the call ends. Each start
 * callback finds or creates a MelleTorEventEntity in map under a key derived from the call and
 * stamps the current time; the matching end callback stores the elapsed time, but only for an
 * entry that already exists and has a non-zero start. callEnd turns the entry into a string map,
 * passes it to the listener held by MelleTorMonitorUtils, and removes the entry. Calls to the log
 * and metric-submit endpoints are never reported.
 */
package com.zenvotia.sdcommon.http;

import android.text.TextUtils;

import com.zenvotia.sdcommon.entity.MelleTorEventEntity;
import com.zenvotia.sdhttp.listener.SDEventListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class SDOkEventListener extends SDEventListener {

    /**
     * Compared with host plus path of each ending call, so neither value carries a scheme or query
     * string.
     */
    public final String LOG_URL = "log.tracker.example/log";
    public final String SUBMIT_URL = "api.service.example/api/app/service-metric/submit-info";

    //按请求记录各阶段的耗时
    public Map<String, MelleTorEventEntity> map = new HashMap<>();

    /**
     * Returns an empty string when the call or its request is null, and every callback then does
     * nothing. Calls that produce the same key share one entry, so their stamps overwrite each
     * other.
     */
    private String getMapKey(Call call) {
        String url = "";
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                // POST keys append the string form of the body object to the URL, so two POSTs to
                // one URL map to different entries only when those strings differ.
                if (TextUtils.equals(request.method(), "POST")) {
                    url = request.url().toString() + request.body().toString();
                } else {
                    url = request.url().toString();
                }
            }
        }
        return url;
    }

    //呼叫结束
    @Override
    public void callEnd(Call call) {
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                String url = request.url().toString();
                String host = request.url().host();
                String urlPath = request.url().url().getPath();
                String method = request.method();


                //过滤日志和指标上报请求
                if (TextUtils.equals(LOG_URL, host + urlPath)
                        || TextUtils.equals(SUBMIT_URL, host + urlPath)
                ) {
                    return;
                }

                Map<String, String> netDataMap = new HashMap<>();
                netDataMap.put("host", host);
                netDataMap.put("url", url);
                netDataMap.put("method", method);

                //构建dns，tcp，ssl，req，res
                String key = getMapKey(call);

                // Only a call with a stored entry is reported; without one, netDataMap is built
                // and dropped.
                if (!TextUtils.isEmpty(key)) {
                    if (map.containsKey(key)) {
                        MelleTorEventEntity entity = map.get(key);
                        netDataMap.put("dns", String.valueOf(entity.getDnsTime()));
                        // Example: connectStart at 1000, secureConnectStart at 1040,
                        // secureConnectEnd at 1100 and connectEnd at 1110 give tlsTime 60 and
                        // tcpTime 110, so tcp is reported as 50. When no connect events fired for
                        // this entry, both stay 0 and tcp reports 0.
                        netDataMap.put("tcp", String.valueOf(entity.getTcpTime() - entity.getTlsTime()));// 实际的tcp是 实体中 tcpTime 减去 tlsTime
                        netDataMap.put("tls", String.valueOf(entity.getTlsTime()));
                        netDataMap.put("req", String.valueOf(entity.getReqTime()));
                        netDataMap.put("res", String.valueOf(entity.getResTime()));
                        // total is measured to now rather than stored, so it covers everything
                        // after callStart, e.g. callStartTime 5000 and now 5320 give 320.
                        netDataMap.put("total", String.valueOf((System.currentTimeMillis() - entity.getCallStartTime())));

                        // The listener is looked up on every call end, so one set after init still
                        // receives reports; with none set the figures are dropped.
                        if (MelleTorMonitorUtils.getInstance().getNetMonitorListener() != null) {
                            MelleTorMonitorUtils.getInstance().getNetMonitorListener().callBack(netDataMap);
                        }

                        // The key is recomputed; for the same call it equals key, so this removes
                        // the entry and a later call with the same key starts from a fresh entity.
                        map.remove(getMapKey(call));
                    }
                }
            }
        }
    }

    //呼叫失败
    @Override
    public void callFailed(Call call, IOException ioe) {

    }

    //呼叫开始
    @Override
    public void callStart(Call call) {
        // A reused entry keeps its other fields, so phases not reached in this call still hold
        // values from the earlier call with the same key.
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);
            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            //记录请求开始时间
            entity.setCallStartTime(System.currentTimeMillis());
        }
    }


    //连接结束
    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                MelleTorEventEntity entity = map.get(key);
                // End callbacks never create entries and skip a zero start, so a missing start
                // leaves the duration unchanged instead of producing a time measured from 1970.
                if (entity.getTcpStartTime() != 0) {
                    entity.setTcpTime(System.currentTimeMillis() - entity.getTcpStartTime());//包含TLS耗时，在callEnd中扣除
                }
            }
        }
    }


    //连接失败
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

    }


    //连接开始
    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);
            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            //记录TCP连接开始时间
            entity.setTcpStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

    }


    //DNS解析结束，仅记录时间
    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                MelleTorEventEntity entity = map.get(key);
                if (entity.getDnsStartTime() != 0) {
                    entity.setDnsTime(System.currentTimeMillis() - entity.getDnsStartTime());
                }
            }
        }
    }


    //DNS开始解析地址，这里仅记录时间
    @Override
    public void dnsStart(Call call, String domainName) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);

            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            entity.setDnsStartTime(System.currentTimeMillis());
        }
    }

    //请求body结束
    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                MelleTorEventEntity entity = map.get(key);
                // reqTime runs from requestHeadersStart, as requestBodyStart records nothing, so
                // it includes writing the headers.
                if (entity.getReqStartTime() != 0) {
                    entity.setReqTime(System.currentTimeMillis() - entity.getReqStartTime());
                }
            }
        }
    }

    //请求body开始，请求耗时从headers开始统计
    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

    }

    //请求headers开始，仅记录时间
    @Override
    public void requestHeadersStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);
            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            entity.setReqStartTime(System.currentTimeMillis());
        }
    }

    //响应body结束
    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                MelleTorEventEntity entity = map.get(key);
                // resTime likewise runs from responseHeadersStart to the end of the body.
                if (entity.getResStartTime() != 0) {
                    entity.setResTime(System.currentTimeMillis() - entity.getResStartTime());
                }
            }
        }
    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

    }


    //响应headers开始，仅记录时间
    @Override
    public void responseHeadersStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);
            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            entity.setResStartTime(System.currentTimeMillis());
        }
    }

    //SSL连接结束
    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            if (map.containsKey(key)) {
                MelleTorEventEntity entity = map.get(key);
                // tlsTime covers only the handshake, which also lies inside the connect window
                // measured by tcpTime.
                if (entity.getTlsStartTime() != 0) {
                    entity.setTlsTime(System.currentTimeMillis() - entity.getTlsStartTime());
                }
            }
        }
    }


    //SSL连接开始，记录时间
    @Override
    public void secureConnectStart(Call call) {
        String key = getMapKey(call);
        if (!TextUtils.isEmpty(key)) {
            MelleTorEventEntity entity;
            if (map.containsKey(key)) {
                entity = map.get(key);
            } else {
                entity = new MelleTorEventEntity();
                map.put(key, entity);
            }
            //记录SSL请求时间
            entity.setTlsStartTime(System.currentTimeMillis());
        }
    }

}
