/*
 * Shows a test screen reachable through the router path, whose one button downloads a fixed remote
 * image as a bitmap with Glide and passes it to ImageSaver. onCreate inflates the layout and binds
 * the button with the activity as its click listener. Each click builds a new request, and when
 * the bitmap arrives it is saved under a timestamped name.
 */
package com.zenvotia.agent.test;

import app.share.image.ImageSaver;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvotia.framework.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.route.Route;

@Route(path = "/native/test")
public class TestActivity extends AppCompatActivity implements View.OnClickListener {


    public TextView clickButton;

    @Override
    public void onClick(View v) {
        // The id check keeps clicks from any other view that might share this listener from
        // starting a download.
        if (v.getId() == R.id.clickButton) {
            RequestBuilder<Bitmap> request = Glide.with(this)
                    .asBitmap();


            String url = "https://lmg.jj20.com/up/allimg/1113/031920120534/200319120534-7-1200.jpg";

            // The request is given its source before the target is attached, so the load starts
            // only once into() runs.
            request.load(url);

            // Save the downloaded bitmap under a timestamped file name
            request.into(new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The name is the current clock in milliseconds plus ".png", so a reading of
                    // 123456 gives "123456.png"; the activity itself is the context handed to the
                    // saver.
                    ImageSaver.save(resource, System.currentTimeMillis() + ".png", TestActivity.this);
                }
            });


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must follow setContentView, because findViewById searches the inflated layout; called
        // earlier, it would find nothing and setOnClickListener would throw.
        bindViews();

    }

    public final void bindViews() {
        clickButton = findViewById(R.id.clickButton);

        clickButton.setOnClickListener(this);
    }
}
