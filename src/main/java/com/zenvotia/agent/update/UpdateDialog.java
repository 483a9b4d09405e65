/*
 * Shows an update-progress dialog for a given version with a title, percent label, progress bar
 * and cancel label. Callers drive the download display and cancel handling through the getters.
 * Those getters return null until onCreate has run, which happens when the dialog is first created
 * or shown.
 */
package com.zenvotia.agent.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvotia.agent.widgets.CustomHorizontalProgresNoNum;
import com.zenvotia.framework.R;

public class UpdateDialog extends Dialog {

    public String version;
    public TextView titleTv;
    public TextView percentTv;
    public CustomHorizontalProgresNoNum progressBar;
    public TextView cancelTv;

    public UpdateDialog(Context context, String version) {
        super(context, R.style.CommonDialog);
        this.version = version;
    }

    public CustomHorizontalProgresNoNum getProgressBar() {
        return progressBar;
    }

    public TextView getCancelTv() {
        return cancelTv;
    }

    public TextView getPercentTv() {
        return percentTv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_dialog_new);
        // Taps outside the dialog don't close it; the back key is left to the dialog's cancelable
        // setting, which this class does not change.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public final void initViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        // The fixed prefix ends in "v", so version "2.1" is shown as "...v2.1".
        titleTv.setText("正在更新最新版本v" + version);
        percentTv = (TextView) findViewById(R.id.percent_tv);
        progressBar = (CustomHorizontalProgresNoNum) findViewById(R.id.progressbar);
        cancelTv = (TextView) findViewById(R.id.cancel_tv);
        // Progress starts at zero every time the views are created.
        progressBar.setProgress(0);
    }
}
