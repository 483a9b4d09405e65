/*
 * First screen of a two-step personal-information checklist. `startInit` creates the
 * `SDPersonalFirstView`, and `getContentView` returns that view as the page content. `onCreate`
 * configures the view and registers this activity as its click listener. A tap reports two strings
 * through `onClick`, which forwards them as extras to `PersonalSecondActivity`.
 */
package com.zenvotia.agent.mine.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.zenvotia.framework.activity.SDAgentBaseActivity;
import com.zenvotia.sdpersonal.api.SDPersonalFirstListener;
import com.zenvotia.sdpersonal.view.SDPersonalFirstView;

import app.route.Route;

@Route(path = "/setting/userInformationCollectionChecklist")
public class PersonalFirstActivity extends SDAgentBaseActivity implements SDPersonalFirstListener {

    /**
     * Null until `startInit` runs; `onCreate` dereferences it, so the view must already exist by
     * then.
     */
    public SDPersonalFirstView firstView;

    @Override
    public View getContentView() {
        return firstView;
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
        // Initialise the view before registering the listener, so taps only reach `onClick` once
        // the view is set up.
        firstView.initView(this);
        firstView.setSDPersonalFirstClickListener(this);
    }

    @Override
    public void startInit() {
        firstView = new SDPersonalFirstView(this);
    }

    @Override
    public int getContentId() {
        return 0;
    }

    @Override
    public void onResult(boolean isSucceed, int resultCode) {

    }

    @Override
    public void onClick(String firstType, String firstTypeDes) {
        // The extra keys "firstType" and "firstTypeDes" must match the keys
        // `PersonalSecondActivity.onCreate` reads, or it receives null for both.
        Intent intent = new Intent(this,PersonalSecondActivity.class);
        intent.putExtra("firstType",firstType);
        intent.putExtra("firstTypeDes",firstTypeDes);
        startActivity(intent);
    }
}
