/**
 * Stand-in for OkGo's callback base (com.lzy.okgo.callback.AbsCallback): convertSuccess turns the
 * answer into T on OkHttp's thread; the other methods run on the main thread (onBefore on the caller's).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** The call failed, the HTTP status was not successful (response set), or convertSuccess threw. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Last, after onSuccess (e null) or onError (t null). */
    public void onAfter(T t, Exception e) {
    }
}
