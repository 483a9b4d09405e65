/*
 * Converts a share JSON object into a `ShareModel` in one pass. The order is: the four top-level
 * strings, then the optional "poster" and "ext" objects, then each entry of "shareArray", then the
 * optional "dialogReport", and finally the collected entry list. Every step writes straight into
 * the model. Any exception is caught and printed, and the partly filled model is still returned,
 * so the steps after the failing one are simply skipped. Callers get a model back but must expect
 * any field to be null.
 */
package com.zenvotia.agent.model.share;

import android.text.TextUtils;

import com.zenvotia.agent.common.dialog.productShareDialog.model.PosterPagerModel;

import java.util.ArrayList;

import k.q.a.cache.JsonFieldReader;

import org.json.JSONArray;
import org.json.JSONObject;

public class SharePaser {
    public static ShareModel parser(JSONObject object) {
        ShareModel shareModel = new ShareModel();
        try {
            shareModel.setPasteString(JsonFieldReader.getString("pasteString",object));
            shareModel.setImageUrl(JsonFieldReader.getString("imageUrl",object));
            shareModel.setTitle(JsonFieldReader.getString("title",object));
            shareModel.setDescribe(JsonFieldReader.getString("describe",object));

            // `has` only checks that the key exists; if `getJsonObject` yields null, `child.has`
            // below throws and the outer catch skips the rest of the parse.
            if (object.has("poster")) {
                JSONObject child = JsonFieldReader.getJsonObject(object,"poster");
                PosterPagerModel pagerModel = new PosterPagerModel();
                // The JSON keys here and below do not share names with the `PosterPagerModel`
                // setters they feed, so each key-to-setter pairing must be kept exactly as
                // written.
                pagerModel.setShareTitle(JsonFieldReader.getString("supplierLogo",child));
                pagerModel.setShareContent(JsonFieldReader.getString("productName",child));
                if (child.has("productSale")) {
                    // Array order is preserved, e.g. "productSale": ["a.png","b.png"] becomes
                    // imagePaths ["a.png","b.png"]; a failing `getString` on any element ends the
                    // whole parse.
                    ArrayList<String> photePaths = new ArrayList<>();
                    JSONArray photePathsArray = JsonFieldReader.getJsonArray(child,"productSale");
                    for (int i=0;i<photePathsArray.length();i++) {
                        photePaths.add(photePathsArray.getString(i));
                    }
                    pagerModel.setImagePaths(photePaths);
                }
                // Same copy loop as above, feeding pagePaths from "posterList"; without the key,
                // pagePaths is left untouched.
                if (child.has("posterList")) {
                    ArrayList<String> posterPages = new ArrayList<>();
                    JSONArray posterPagesArray = JsonFieldReader.getJsonArray(child,"posterList");
                    for (int i=0;i<posterPagesArray.length();i++) {
                        posterPages.add(posterPagesArray.getString(i));
                    }
                    pagerModel.setPagePaths(posterPages);
                }
                pagerModel.setCardUrl(JsonFieldReader.getString("brokerName",child));
                pagerModel.setLinkUrl(JsonFieldReader.getString("brokerRank",child));
                pagerModel.setQrUrl(JsonFieldReader.getString("headPic",child));
                pagerModel.setTextPoster(JsonFieldReader.getString("productLink",child));
                pagerModel.setVideoUrl(JsonFieldReader.getString("wechatPic",child));
                pagerModel.setMiniProgramUrl(JsonFieldReader.getString("businessCardLink",child));

                // The pager is attached only after all its fields were read, so a failure midway
                // leaves `shareModel`'s pager null rather than half filled.
                shareModel.setPagerModel(pagerModel);
            }


            // `extModel` is attached even when "ext" resolves to null or lacks
            // "friendCirclePoster", so a non-null `getExt()` does not imply a poster exists.
            if (object.has("ext")) {
                ShareExtModel extModel = new ShareExtModel();
                JSONObject extObject = JsonFieldReader.getJsonObject(object,"ext");
                // Only this object is null-checked; the poster, shareArray and dialogReport
                // objects are used without such a check.
                if (null != extObject) {
                    if (extObject.has("friendCirclePoster")) {
                        JSONObject friendCirclePosterObject = JsonFieldReader.getJsonObject(extObject,"friendCirclePoster");
                        ShareFriendCirclePosterModel friendCirclePosterModel = new ShareFriendCirclePosterModel();
                        friendCirclePosterModel.setUserId(JsonFieldReader.getString("userId",friendCirclePosterObject));
                        friendCirclePosterModel.setAvatar(JsonFieldReader.getString("avatar",friendCirclePosterObject));
                        friendCirclePosterModel.setUserName(JsonFieldReader.getString("userName",friendCirclePosterObject));
                        friendCirclePosterModel.setBranchOffice(JsonFieldReader.getString("branchOffice",friendCirclePosterObject));
                        friendCirclePosterModel.setCertificateCode(JsonFieldReader.getString("certificateCode",friendCirclePosterObject));
                        friendCirclePosterModel.setWxQrCode(JsonFieldReader.getString("wxQrCode",friendCirclePosterObject));
                        friendCirclePosterModel.setTitle(JsonFieldReader.getString("title",friendCirclePosterObject));
                        friendCirclePosterModel.setPosterUrl(JsonFieldReader.getString("posterUrl",friendCirclePosterObject));
                        friendCirclePosterModel.setMobile(JsonFieldReader.getString("mobile",friendCirclePosterObject));
                        extModel.setFriendCirclePoster(friendCirclePosterModel);
                    }
                }

                shareModel.setExt(extModel);
            }

            // Read without a `has` check; if `getJsonArray` returns null for a missing key,
            // `length()` throws and neither the entry list nor the dialog report is set.
            JSONArray shareArray = JsonFieldReader.getJsonArray(object,"shareArray");
            ArrayList<ShareKidModel> kidModels = new ArrayList<>();
            for (int i=0;i<shareArray.length();i ++ ) {
                ShareKidModel kidModel = new ShareKidModel();
                JSONObject childObject = shareArray.getJSONObject(i);
                kidModel.setType(JsonFieldReader.getString("type",childObject));
                kidModel.setPlatform(JsonFieldReader.getString("platform",childObject));
                kidModel.setName(JsonFieldReader.getString("name",childObject));

                // Built for every entry, whether or not it has an "ext" object; all fourteen
                // strings are read from whatever `getJsonObject` returned.
                ShareKidExtModel extModel = new ShareKidExtModel();
                JSONObject extObject = JsonFieldReader.getJsonObject(childObject,"ext");
                extModel.setTitle(JsonFieldReader.getString("title",extObject));
                extModel.setDesc(JsonFieldReader.getString("desc",extObject));
                extModel.setThum(JsonFieldReader.getString("thum",extObject));
                extModel.setUrl(JsonFieldReader.getString("url",extObject));
                extModel.setHeaderUrl(JsonFieldReader.getString("headerUrl",extObject));
                extModel.setLogoUrl(JsonFieldReader.getString("logoUrl",extObject));
                extModel.setActivityPath(JsonFieldReader.getString("activityPath",extObject));
                extModel.setImgBase64String(JsonFieldReader.getString("imgBase64String",extObject));
                extModel.setAvatar(JsonFieldReader.getString("avatar",extObject));
                extModel.setSummary(JsonFieldReader.getString("summary",extObject));
                extModel.setName(JsonFieldReader.getString("name",extObject));
                extModel.setTime(JsonFieldReader.getString("time",extObject));
                extModel.setImgUrl(JsonFieldReader.getString("imgUrl",extObject));
                extModel.setSharePoster(JsonFieldReader.getString("sharePoster",extObject));
                kidModel.setExt(extModel);

                if (childObject.has("reportTrack")) {
                    // Rejects an empty string and the text "null", which `optString` can produce
                    // for a JSON null; in either case `reportTrackModel` stays null.
                    if(!TextUtils.isEmpty(childObject.optString("reportTrack")) && !childObject.optString("reportTrack").equals("null")) {
                        ReportTrackModel reportTrackModel = new ReportTrackModel();
                        JSONObject child = JsonFieldReader.getJsonObject(childObject,"reportTrack");
                        reportTrackModel.setElementCode(JsonFieldReader.getString("elementCode",child));
                        // Without an "ext" key, the track's ext stays null.
                        if (child.has("ext")) {
                            reportTrackModel.setExt(JsonFieldReader.getString("ext",child));
                        }
                        kidModel.setReportTrackModel(reportTrackModel);
                    }
                }
                // An entry is added only after all its fields were read; an exception in one entry
                // drops that entry and all later ones.
                kidModels.add(kidModel);
            }


            // Runs before the list is stored, so a failure here also discards the already parsed
            // entries.
            if (object.has("dialogReport")) {
                DialogReportModel model = new DialogReportModel();
                JSONObject child = JsonFieldReader.getJsonObject(object,"dialogReport");
                model.setElementCode(JsonFieldReader.getString("elementCode",child));
                if (child.has("ext")) {
                    model.setExt(JsonFieldReader.getString("ext",child));
                }
                shareModel.setDialogReport(model);
            }
            // Set last: with an empty "shareArray" the model gets an empty list, and after any
            // earlier failure it keeps null.
            shareModel.setShareKidModels(kidModels);
        }catch (Exception e) {
            // The failure is only printed; callers get no signal apart from the null fields.
            e.printStackTrace();
        }
        // Returned in every case: complete on success, partly filled after an exception.
        return shareModel;
    }
}
