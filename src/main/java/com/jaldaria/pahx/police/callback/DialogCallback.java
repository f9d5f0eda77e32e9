/*
 * Runs an OkGo request whose JSON body is parsed by JsonCallback, and shows a progress dialog
 * while it runs. The constructor builds the dialog and shows it at once, so it is already up
 * before the request starts. onBefore shows it again only if it is hidden. onAfter and onError
 * dismiss it only if it is still showing.
 */
package com.jaldaria.pahx.police.callback;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaldaria.pahx.police.R;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des:自定义DialogCallback
 *
 */

public abstract class DialogCallback<T> extends JsonCallback<T> {


    private SweetAlertDialog mDialog;

    //初始化等待框
    private void initDialog(Context context) {
        // The dialog is bound to the given Context, so the caller must pass one that can host a
        // window, such as an Activity. setCancelable(true) lets the user dismiss it without
        // stopping the request.
        mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        mDialog.setTitleText(context.getResources().getString(R.string.dialog_loading));
        mDialog.setCancelable(true);
        mDialog.show();
    }

    public DialogCallback(Context context, Class<T> clazz) {
        super(clazz);
        initDialog(context);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The isShowing check stops a second show() call when the constructor has already put the
        // dialog up.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        // Dismissal is skipped when the user has already cancelled the dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Dismissing here as well as in onAfter means the dialog goes away on a failed request
        // too. isShowing makes a second dismiss harmless.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();

        }
    }
}
