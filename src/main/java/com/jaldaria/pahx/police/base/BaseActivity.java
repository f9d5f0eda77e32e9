/*
 * Base for the app's screens. onCreate only stores the activity in mContext, so a subclass must
 * call setContentView before initView, which binds its ButterKnife fields and looks up the shared
 * title-bar views in that layout. showToast and the empty initEvent are there for subclasses, and
 * onDestroy releases the bindings.
 */
package com.jaldaria.pahx.police.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaldaria.pahx.police.R;

/**
 * Subclasses set their layout, then call initView, initData and initEvent; a layout that includes
 * the title bar gets its title in tvTitle and its back control closes the screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Null until onCreate has run.
     */
    protected Context mContext;
    protected TextView tvTitle;
    protected ImageView ivRightMenu;

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected void initView() {
        ButterKnife.bind(this);
        // Both lookups give null when the layout lacks those ids.
        tvTitle = (TextView) findViewById(R.id.tv_topTitle);
        ivRightMenu = (ImageView) findViewById(R.id.iv_right_menu);
        View back = findViewById(R.id.iv_back);
        // The back control is optional as well, so without it no listener is set.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    protected void initEvent() {
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
