/*
 * Measures the wall-clock time of each phase of an OkHttp call and passes the results as a string
 * map to a static callback when the call ends. For each phase, the start callback stores a
 * timestamp in a field and the matching end callback turns it into a duration. callEnd reads all
 * the durations, builds the report keyed by host plus path, and clears the DNS, connect and TLS
 * values. The fields are plain instance state, so a report is only coherent when one call's events
 * reach this listener in order.
 */
package app.net.metrics;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.plugin.net.CallbackHolder;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class TimingEventListener extends EventListener {
    private long dnsStartTime;
    private long dnsDuration;

    private long connectStartTime;
    private long connectDuration;

    private long secureStartTime;
    private long tlsDuration;

    private long requestStartTime;
    private long requestDuration;

    private long responseStartTime;
    private long responseDuration;

    private long callStartTime;

    @Override
    public void callFailed(Call call, IOException e) {

    }

    /**
     * Runs only after a successful call; failures go through callFailed, which reports nothing.
     */
    @Override
    public void callEnd(Call call) {
        if (call == null) {
            return;
        }
        Request request = call.request();
        if (request == null) {
            return;
        }
        String host = request.url().host();
        String path = request.url().url().getPath();
        // Host plus path, with no scheme, port or query; for example, api.example and /v1/items
        // give api.example/v1/items.
        String key = host + path;
        // 发送日志接口不统计
        if (TextUtils.equals("log.example/log", host + path)) {
            return;
        }
        String method = request.method();
        Map<String, String> map = new HashMap<>();
        map.put("host", host);
        map.put("url", key);
        map.put("method", method);
        map.put("dns", String.valueOf(dnsDuration));
        // OkHttp performs the TLS handshake inside the connect span, so subtracting the TLS time
        // leaves the TCP part; for example, a 120 ms connect with 80 ms of TLS reports tcp as 40.
        map.put("tcp", String.valueOf(connectDuration - tlsDuration));
        map.put("tls", String.valueOf(tlsDuration));
        map.put("req", String.valueOf(requestDuration));
        map.put("res", String.valueOf(responseDuration));
        // Spans from callStart to now, covering every phase plus any gaps between phases.
        long total = System.currentTimeMillis() - callStartTime;
        map.put("total", String.valueOf(total));
        // With no callback registered, the map is built and then dropped.
        if (CallbackHolder.callback != null) {
            CallbackHolder.callback.callBack(map);
        }
        // OkHttp skips the DNS, connect and TLS events when it reuses a pooled connection, so
        // these are zeroed to keep one call's values out of a later report from this instance.
        dnsDuration = 0;
        connectDuration = 0;
        tlsDuration = 0;
    }

    @Override
    public void callStart(Call call) {
        callStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        connectDuration = System.currentTimeMillis() - connectStartTime;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException e) {

    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        connectStartTime = System.currentTimeMillis();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

    }

    @Override
    public void dnsEnd(Call call, String inetAddress, List<InetAddress> list) {
        dnsDuration = System.currentTimeMillis() - dnsStartTime;

    }

    @Override
    public void dnsStart(Call call, String s) {
        dnsStartTime = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long l) {
        // Measured from requestHeadersStart, so it covers both the headers and the body.
        requestDuration = System.currentTimeMillis() - requestStartTime;
    }

    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

    }

    @Override
    public void requestHeadersStart(Call call) {
        requestStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long l) {
        // Measured from responseHeadersStart, so it covers both the headers and the body read.
        responseDuration = System.currentTimeMillis() - responseStartTime;
    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

    }

    @Override
    public void responseHeadersStart(Call call) {
        responseStartTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // The handshake ends before connectEnd, which lets callEnd derive tcp from the connect
        // span.
        tlsDuration = System.currentTimeMillis() - secureStartTime;
    }

    @Override
    public void secureConnectStart(Call call) {
        secureStartTime = System.currentTimeMillis();
    }
}
