/**
 * Stand-in for the app maker's update library's BaseDialog: a themed Dialog that handles its own clicks;
 * subclasses fill in initData(), initEvent() and onClick().
 */
package com.jaldaria.update.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public void initData() {
    }

    public void initEvent() {
    }

    @Override
    public void onClick(View v) {
    }
}
