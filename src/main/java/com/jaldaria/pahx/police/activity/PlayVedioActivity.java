/*
 * Plays the video at the "path" intent extra in a VideoView with a media controller. A cancelable
 * loading dialog shows until the player is prepared, and then playback starts and loops.
 */
package com.jaldaria.pahx.police.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaldaria.pahx.police.R;

public class PlayVedioActivity extends AppCompatActivity {

    private VideoView videoView;
    private MediaController mediaController;
    private String videoPath;
    private SweetAlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvedio);
        // Shown before playback setup, so it covers the time until onPrepared dismisses it.
        mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        mDialog.setTitleText(getResources().getString(R.string.dialog_loading));
        // Cancelable, so the user can close it with back before the video is ready.
        mDialog.setCancelable(true);
        mDialog.show();
        videoView = (VideoView) findViewById(R.id.videoview);
        videoPath = getIntent().getStringExtra("path");
        Log.e("播放的视频地址是",videoPath+"@");
        playVideo(videoPath);



    }

    /**
     * Sets the URI and links the controller and view both ways, so the controls drive this
     * VideoView.
     */
    private void playVideo(String path) {
        //为视频播放指定一个控制面板
        mediaController = new MediaController(this);
        //指定VideoView由mediaController控制
        videoView.setVideoURI(Uri.parse(path));
        videoView.setMediaController(mediaController);
        mediaController.setMediaPlayer(videoView);
        mediaController.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Checks isShowing because the user may already have cancelled the dialog.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                mediaPlayer.start();
                // Looping makes the player restart from the beginning at the end instead of
                // stopping.
                mediaPlayer.setLooping(true);
            }
        });


    }

}
