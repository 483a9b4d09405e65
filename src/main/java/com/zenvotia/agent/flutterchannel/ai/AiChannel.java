package com.zenvotia.agent.flutterchannel.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.hybrid.bridge.ChannelRouter;
import app.hybrid.bridge.FlutterCallHandler;
import app.hybrid.bridge.FlutterReply;
import k.q.a.cache.ShareUtils;

/**
 * The AI video page's download channel ("aiVideo"/"download"; no file names them, so they follow
 * the class): the pictures shown with the video ("picUrls") are saved to the gallery, as the
 * poster batch download does, and Flutter gets its answer from there.
 */
public class AiChannel {

    public static void registerVideoDownload() {
        ChannelRouter.getInstance().registerHandler("aiVideo", "download", new FlutterCallHandler() {
            @Override
            public void fromFlutterData(Object arguments, FlutterReply reply) {
                Map<?, ?> params = (Map<?, ?>) arguments;
                ArrayList<String> picUrls = new ArrayList<>();
                if (params != null && params.get("picUrls") instanceof List) {
                    for (Object url : (List<?>) params.get("picUrls")) {
                        picUrls.add(String.valueOf(url));
                    }
                }
                ShareUtils.saveImages(picUrls, params == null ? null : (String) params.get("posterId"), reply);
            }
        });
    }
}
