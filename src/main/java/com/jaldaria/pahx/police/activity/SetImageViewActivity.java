/*
 * Shows one picture full screen with pinch zoom, using the URL passed in the SETIMAGE_URL extra,
 * and closes when the picture is tapped.
 */
package com.jaldaria.pahx.police.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jaldaria.pahx.police.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SetImageViewActivity extends AppCompatActivity {


    PhotoView imageview;
    LinearLayout llsetimg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setimageview);
        imageview= (PhotoView) findViewById(R.id.iv_setiv);
        llsetimg= (LinearLayout) findViewById(R.id.ll_setimg);
        //把图片设为缩放状态
        PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageview);

        // Any tap on the photo finishes the activity and returns to the caller.
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }

        });

        // Glide loads the URL into the PhotoView asynchronously, after the attacher is already in
        // place.
        Glide.with(this).load(getIntent().getStringExtra("SETIMAGE_URL")).into(imageview);

    }
}
