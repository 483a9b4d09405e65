package com.zenvotia.agent.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvotia.framework.R;

import k.c.a.c;
import k.c.a.f_2;
import k.c.a.o.h.g_2;
import k.c.a.o.i.b;
import lib.app.common.utils.image.ImageUtils;
import app.route.Route;

/**
 * Test screen reached through the "/native/test" route; downloads one fixed image and saves it
 * when the button is tapped.
 */
@Route(path = "/native/test")
public class TestActivity extends AppCompatActivity implements View.OnClickListener {


    public TextView clickButton;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clickButton) {
            f_2<Bitmap> request = c
                    .w(this)
                    .j();


            String url = "https://lmg.jj20.com/up/allimg/1113/031920120534/200319120534-7-1200.jpg";

            // The request is given its source before the target is attached, so the load starts
            // only once h() runs.
            request.p(url);

            // Save the downloaded bitmap under a timestamped file name
            request.h(new g_2<Bitmap>() {

                @Override
                public void b(Bitmap resource, b<? super Bitmap> transition) {
                    // The millisecond timestamp keeps repeated taps from reusing one file name.
                    ImageUtils.saveBitmap(resource, System.currentTimeMillis() + ".png");
                }
            });


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        bindViews();

    }

    /**
     * Must run after setContentView, or findViewById returns null and setOnClickListener throws.
     */
    public final void bindViews() {
        clickButton = findViewById(R.id.clickButton);

        clickButton.setOnClickListener(this);
    }
}
