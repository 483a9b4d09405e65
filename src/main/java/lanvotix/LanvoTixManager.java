/*
 * Connects Flutter event-tracking calls to BuriedPointer. register places a handler on
 * ChannelRouter under a fixed channel and name. The handler converts the Flutter arguments into
 * ReportParams2, builds the event and business params, reports them, and always answers Flutter
 * with a result code. unregister removes that same handler. Access goes through a lazily created
 * singleton.
 */
package lanvotix;

import com.google.gson.Gson;
import com.zenvotia.lanvotix.BuriedPointer;
import com.zenvotia.lanvotix.bean.LanvoTixBusssinesParams;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;

import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;

public class LanvoTixManager {

    /**
     * One Gson shared by every handler call, used both to serialize and to parse the arguments.
     */
    private Gson gson = new Gson();

    public static LanvoTixManager instance;

    /**
     * Lazy singleton with a second null check inside the class lock, so concurrent first calls
     * create only one instance.
     */
    public static LanvoTixManager getInstance() {
        if (instance == null) {
            synchronized (LanvoTixManager.class) {
                if (instance == null) {
                    instance = new LanvoTixManager();
                }
            }
        }
        return instance;
    }

    private void doReport(LanvoTixEvent event, String elementCode,
                          LanvoTixBusssinesParams busssinesParams, boolean immediatelySend) {
        BuriedPointer.report(event, elementCode, busssinesParams, immediatelySend);
    }

    /**
     * Returns null for null input; otherwise it copies every custom entry into a new params
     * object.
     */
    private LanvoTixBusssinesParams toBusinessParams(Map<String, String> customParams) {
        if (customParams != null) {
            LanvoTixBusssinesParams busssinesParams = new LanvoTixBusssinesParams();
            busssinesParams.putAll(customParams);
            return busssinesParams;
        }
        return null;
    }

    //注册
    public void register() {
        // Each call to register builds a new handler instance and registers it under the same
        // channel and name.
        FlutterCallHandler handlers = new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object params, FlutterReply flutterReply) {
                //传参处理
                String json = gson.toJson(params);
                // Writes the arbitrary Flutter argument object to JSON and parses it back, which
                // maps its keys onto the ReportParams2 fields. Missing keys leave null fields, or
                // false for immediatelySend.
                ReportParams2 reportParams = gson.fromJson(json, ReportParams2.class);
                // Null params report nothing, but Flutter still gets an answer.
                if (reportParams != null) {
                    String reportType = reportParams.getReportType();
                    final LanvoTixEvent lanvoTixEvent = LanvoTixEvent.createEvent(reportType);
                    final LanvoTixBusssinesParams busssinesParams = toBusinessParams(reportParams.getCustomParams());
                    doReport(lanvoTixEvent, reportParams.getElementCode(), busssinesParams, reportParams.isImmediatelySend());
                    // Code 0 is sent once the report call returns, and -1 is sent when nothing
                    // could be parsed.
                    flutterReply.onResult(0, "回传消息");
                } else {
                    flutterReply.onResult(-1, "回传消息");
                }
            }
        };
        // unregister must use this same channel and name pair to remove the handler.
        ChannelRouter.getInstance().registerHandler("sdburiedpoint", "lanvotix", handlers);
    }

    //解除注册
    public void unregister() {
        ChannelRouter.getInstance().removeHandler("sdburiedpoint", "lanvotix");
    }

}
