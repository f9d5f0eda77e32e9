/*
 * Turns an OkGo response into a bean of type T with Gson, but only when the JSON body carries
 * resultCode 200. Any other code, or a missing target class, raises an exception after a toast of
 * the server's code and message. The library then routes that exception into onError. onError logs
 * the error and adds a toast only when the network is down or the HTTP response is missing or
 * unsuccessful.
 */
package com.jaldaria.pahx.police.callback;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jaldaria.pahx.police.utils.NetworkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * des:自定义JsonCallback，继承自AbsCallback抽象类
 * <p>
 * 泛型.这里是泛型操作，把传进构造函数的class，给到本定义的clazz变量
 * 让Gson进行解析使用
 */

public abstract class JsonCallback<T> extends AbsCallback<T> {
    /**
     * Gson parses the whole body into this class. If it is null, even a 200 response ends in the
     * thrown exception.
     */
    private Class<T> clazz;//将要解析到的bean


    public JsonCallback(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
    }

    /**
     * The body is read once as a string. It is used both for the resultCode and resultMsg check
     * and for the Gson parse of the same text.
     */
    @Override
    public T convertSuccess(final Response response) throws Exception {
        //这里是最重要的地方，统一处理服务器的错误信息

        String responseData = response.body().string();
        // An empty body returns null instead of failing in the JSONObject parse.
        if (!TextUtils.isEmpty(responseData)) {
            JSONObject jsonObject = new JSONObject(responseData);
            // getInt and getString throw a JSONException if either key is missing. That error
            // reaches onError like any other conversion failure.
            final int resultcode = jsonObject.getInt("resultCode");
            final String resultmsg = jsonObject.getString("resultMsg");
            // For example, {"resultCode":200,...} with clazz set returns the parsed bean.
            // {"resultCode":500,"resultMsg":"x"} shows a toast with 500 and x, then throws.
            switch (resultcode) {
                case 200:
                    if (clazz != null) {
                        return new Gson().fromJson(responseData, clazz);//对返回的数据进行解析
                    }
                    break;
                default:
                    // The toast is posted through OkGo's delivery handler instead of being shown
                    // directly from the thread running the conversion.
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(OkGo.getContext(), "错误代码：" + String.valueOf(resultcode) + "，错误信息：" + resultmsg, Toast.LENGTH_SHORT).show();
                        }
                    });

                    break;
            }
            //统一抛异常
            throw new Exception("错误代码：" + resultcode + "，错误信息：" + resultmsg);


        } else {
            return null;
        }


    }

    /**
     * Receives both transport failures and the exceptions thrown by convertSuccess. It always logs
     * the error, and the toasts below depend on network state and on the response.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        Log.e("jsonCall中的异常信息是", e.toString());
        //全局监听网络访问
        boolean available = NetworkUtils.isAvailable(OkGo.getContext());
        // With no network, only the connectivity toast is shown, whatever the response.
        if (!available) {
            //无网络
            Toast.makeText(OkGo.getContext(), "网络连接不可用,请检查网络设置・・・", Toast.LENGTH_SHORT).show();
        } else if (response == null || !response.isSuccessful()) {
            // A successful HTTP response that failed the resultCode check gets no second toast
            // here, because convertSuccess already showed one.
            Toast.makeText(OkGo.getContext(), "网络连接超时,请稍后再试・・・", Toast.LENGTH_SHORT).show();
        }

    }
}
