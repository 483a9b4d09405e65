/*
 * Turns "report" calls on the "sd-report" channel into tracking events: the params map is bound to
 * a ReportParams bean, and its fields become the event, element code, business parameters and send
 * flag handed to BuriedPointer.report.
 */
package app.plugin.report;

import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;
import com.fendetor.flutterbase.flutter.model.ReportParams;

import java.util.Map;

import app.flutter.handler.BaseMethodHandler;

import app.plugin.reflect.ReflectUtils;

import io.flutter.plugin.common.BinaryMessenger;

public class ReportHandler extends BaseMethodHandler {
    public ReportHandler(BinaryMessenger messenger) {
        super(messenger, "sd-report");
    }

    @Override
    public void handleCall(Map<String, Object> arguments, ResultCallback callback) {
        if ("report".equals(methodName)) {
            // If binding fails, toBean returns null and the callback is never called, so the
            // caller gets no reply.
            ReportParams reportParams = ReflectUtils.toBean(params, ReportParams.class);
            if (reportParams != null) {
                LanvoTixEvent event = LanvoTixEvent.createEvent(reportParams.getReportType());
                String elementCode = reportParams.getElementCode();
                LanvoTixBusssinesParams bparams = buildParams(reportParams.getCustomParams());
                boolean send = reportParams.isImmediatelySend();
                // 针对埋点进行上报
                reportEvent(event, elementCode, bparams, send);

                // The incoming arguments are echoed back unchanged as the reply.
                callback.onResult(arguments);
            }
        }
    }

    public final void reportEvent(LanvoTixEvent event, String elementCode, LanvoTixBusssinesParams params, boolean immediatelySend) {
        BuriedPointer.report(event, elementCode, params, immediatelySend);
    }

    /**
     * 构造上报需要的参数
     *
     * @param customParams 业务参数
     */
    public final LanvoTixBusssinesParams buildParams(Map<String, String> customParams) {
        // Null custom parameters give null rather than an empty LanvoTixBusssinesParams, and that
        // null goes straight on to BuriedPointer.report.
        if (customParams != null) {
            LanvoTixBusssinesParams params = new LanvoTixBusssinesParams();
            params.putAll(customParams);

            return params;
        }
        return null;
    }
}
