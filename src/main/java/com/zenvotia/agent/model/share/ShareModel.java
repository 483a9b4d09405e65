/*
 * Serializable aggregate of everything one share needs. It holds clipboard text, image URL, title
 * and description, an optional poster pager, an optional ext carrying a friend-circle poster, the
 * per-target `ShareKidModel` list and an optional dialog report. `SharePaser.parser` is its
 * producer, and any field it could not read stays null.
 */
package com.zenvotia.agent.model.share;

import com.zenvotia.agent.common.dialog.productShareDialog.model.PosterPagerModel;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareModel implements Serializable {

    public String pasteString;
    public String imageUrl;
    public String title;
    public String describe;
    /**
     * Set only when the input has a "poster" object and every poster field was read without error;
     * otherwise null.
     */
    public PosterPagerModel pagerModel;
    public ShareExtModel ext;
    /**
     * `SharePaser` stores this list last, so it is null whenever parsing threw at any earlier
     * step; after a successful parse it may be empty.
     */
    public ArrayList<ShareKidModel> shareKidModels;
    /**
     * Read and written through `getDialogReport` and `setDialogReport`; null unless the input has
     * "dialogReport".
     */
    public DialogReportModel dialogReportModel;

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPasteString() {
        return pasteString;
    }

    public void setPasteString(String pasteString) {
        this.pasteString = pasteString;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PosterPagerModel getPagerModel() {
        return pagerModel;
    }

    public void setPagerModel(PosterPagerModel pagerModel) {
        this.pagerModel = pagerModel;
    }

    public ArrayList<ShareKidModel> getShareKidModels() {
        return shareKidModels;
    }

    public void setShareKidModels(ArrayList<ShareKidModel> shareKidModels) {
        this.shareKidModels = shareKidModels;
    }

    public ShareExtModel getExt() {
        return ext;
    }

    public void setExt(ShareExtModel ext) {
        this.ext = ext;
    }

    public DialogReportModel getDialogReport() {
        return dialogReportModel;
    }

    public void setDialogReport(DialogReportModel dialogReportModel) {
        this.dialogReportModel = dialogReportModel;
    }

}
