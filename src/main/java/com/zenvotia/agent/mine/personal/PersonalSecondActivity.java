/*
 * Second step of the checklist. It reads the "firstType" and "firstTypeDes" extras that
 * `PersonalFirstActivity` puts on its Intent and passes them to `SDPersonalSecondView.initView`. A
 * tap in the view arrives in `onClick` as a scheme URL, which is handed to `UrlRouter`. As with
 * the first screen, `startInit` must create `secondView` before `onCreate` uses it.
 */
package com.zenvotia.agent.mine.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.framework.activity.SDAgentBaseActivity;
import com.zenvotia.sdpersonal.api.SDPersonalSecondListener;
import com.zenvotia.sdpersonal.view.SDPersonalSecondView;

import app.router.UrlRouter;

public class PersonalSecondActivity extends SDAgentBaseActivity implements SDPersonalSecondListener {

    public SDPersonalSecondView secondView;

    @Override
    public View getContentView() {
        return secondView;
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode();
        statusBarColor(Color.WHITE);
        // `getStringExtra` returns null when an extra is absent, for example when this screen is
        // launched without the first one, and null is passed to `initView` unchanged.
        String firstType = getIntent().getStringExtra("firstType");
        String firstTypeDes = getIntent().getStringExtra("firstTypeDes");
        secondView.initView(this,firstType,firstTypeDes);
        secondView.setSdPersonalSecondListener(this);
    }

    @Override
    public void startInit() {
        secondView = new SDPersonalSecondView(this);
    }

    @Override
    public int getContentId() {
        return 0;
    }

    @Override
    public void onResult(boolean isSucceed, int resultCode) {

    }

    @Override
    public void onClick(String schemeUrl) {
        // Null or empty URLs are dropped here, so a tap that carries no target does nothing.
        if(!TextUtils.isEmpty(schemeUrl)) {
            UrlRouter.openUrl(schemeUrl);
        }
    }


}
