/*
 * Returns the raw response body as a String and shows a progress dialog while the OkGo request
 * runs. The dialog is built and shown in the constructor, shown again in onBefore if hidden, and
 * dismissed in onAfter. Unlike JsonCallback, the body is not checked for a resultCode and is
 * passed on unchanged. onError logs the exception and always shows one toast: a connectivity
 * message when the network is down, otherwise a timeout message.
 */
package com.jaldaria.pahx.police.callback;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaldaria.pahx.police.R;
import com.jaldaria.pahx.police.utils.NetworkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 带等待框、返回原始字符串的callback 回调
 *
 */

public abstract class StringDialogCallback extends AbsCallback<String> {


    private Context context;
    private SweetAlertDialog mDialog;


    /**
     * The Context is kept in a field and also used to build the dialog, which is shown straight
     * away, before any request is made.
     */
    public StringDialogCallback(Context context) {
        this.context = context;
        mDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        mDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        mDialog.setTitleText(context.getString(R.string.dialog_loading));
        mDialog.setCancelable(true);
        mDialog.show();
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        // Reading the body as a string consumes it, so the response cannot be read again after
        // this.
        return response.body().string();
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Shows the dialog only if it is not already up, for example after the user cancelled it.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Reads the "reqdata" URL parameter of the request and logs it with an "@@" suffix. A missing
     * parameter is logged as "null@@".
     */
    private String getJsonParmas(BaseRequest request) {
        String jsonParmas = request.getUrlParam("reqdata");
        Log.e("打印的参数是", jsonParmas + "@@");
        return jsonParmas;
    }

    @Override
    public void onAfter(String t, Exception e) {
        super.onAfter(t, e);
        // Dismisses only when the dialog is still showing, so a dialog the user already cancelled
        // is left alone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.e("dialog打印的异常信息是", e.toString() + "@@@");
        //全局监听网络访问
        boolean available = NetworkUtils.isAvailable(OkGo.getContext());
        // Unlike JsonCallback, every error shows a toast: with the network up, the timeout message
        // appears even when the HTTP response was successful.
        if (!available) {
            //无网络
            Toast.makeText(OkGo.getContext(), "网络连接不可用,请检查网络设置・・・", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(OkGo.getContext(), "网络连接超时,请稍后再试・・・", Toast.LENGTH_SHORT).show();
        }
    }


}
