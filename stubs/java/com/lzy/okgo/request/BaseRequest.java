/**
 * Stand-in for OkGo's request base (com.lzy.okgo.request.BaseRequest): holds the url and params and
 * sends the request on OkHttp asynchronously. The callback's onBefore runs on the caller's thread,
 * convertSuccess on OkHttp's thread, then onSuccess or onError and finally onAfter on the main thread.
 * An answer whose HTTP status is not successful goes to onError.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {

    protected final String url;
    protected HttpParams params = new HttpParams();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest params(HttpParams params) {
        this.params = params;
        return this;
    }

    /** The first value of the text param key, or null. */
    public String getUrlParam(String key) {
        List<String> values = params.urlParamsMap.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    protected abstract Request generateRequest();

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Call call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        sendError(callback, call, response, new IOException("HTTP " + response.code() + " " + url));
                        return;
                    }
                    T t = callback.convertSuccess(response);
                    sendSuccess(callback, t, call, response);
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private <T> void sendSuccess(final AbsCallback<T> callback, final T t, final Call call, final Response response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t, call, response);
                callback.onAfter(t, null);
            }
        });
    }

    private <T> void sendError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
