/*
 * Sends analytics events for share dialogs and share clicks through LanvoTixHelper. Both methods
 * read an element code and an optional ext string. When ext parses as a JSON object, each
 * top-level key becomes a parameter whose value comes from JsonFieldReader.getString. Exceptions
 * thrown inside the try blocks are printed and not rethrown.
 */
package app.share;

import android.text.TextUtils;

import com.zenvotia.agent.model.share.ReportTrackModel;
import com.zenvotia.agent.model.share.ShareKidModel;
import com.zenvotia.agent.model.share.ShareModel;
import com.zenvotia.lanvotix.bean.LanvoTixEvent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.tracking.LanvoTixHelper;
import k.q.a.cache.JsonFieldReader;

import org.json.JSONObject;

public class ShareReporter {
    /**
     * Reports EVENT_DIALOG only when a dialog report exists. It needs a non-null shareModel,
     * because getDialogReport is called outside the try. Unlike reportClickEvent, it still reports
     * when the element code is empty.
     */
    public static void reportDialogEvent(ShareModel shareModel){
        //dialog展现埋点事件
        if(shareModel.getDialogReport()!=null){
            try{
                String elementCode = shareModel.getDialogReport().getElementCode();
                Map<String, String> elementParams = new HashMap<>();
                String ext = shareModel.getDialogReport().getExt();
                // A non-object ext, such as a JSON array or plain text, leaves the map empty, but
                // the event is still sent.
                if (!TextUtils.isEmpty(ext) && JsonFieldReader.isJsonObject(ext)) {
                    JSONObject jsonObject = new JSONObject(ext);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        elementParams.put(key, JsonFieldReader.getString(key, jsonObject));

                    }
                }
                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_DIALOG,elementCode,elementParams);

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns without reporting for a null model, a null track model or an empty element code.
     */
    public static void reportClickEvent(ShareKidModel shareModel){
        if (shareModel == null) return;
        try{
            ReportTrackModel reportTrackModel = shareModel.getReportTrackModel();
            if(reportTrackModel!=null){
                String elementCode = reportTrackModel.getElementCode();
                Map<String, String> elementParams = new HashMap<>();
                if (TextUtils.isEmpty(elementCode)){
                    return;
                }
                String ext = reportTrackModel.getExt();
                // Example: ext {"a":"1"} gives one parameter, a, whose value is what
                // JsonFieldReader.getString returns for that key.
                if (!TextUtils.isEmpty(ext) && JsonFieldReader.isJsonObject(ext)) {
                    JSONObject jsonObject = new JSONObject(ext);
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        elementParams.put(key, JsonFieldReader.getString(key, jsonObject));
                    }
                }
                LanvoTixHelper.reportBusinessEventWithParams(LanvoTixEvent.EVENT_CLICK,elementCode,elementParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
