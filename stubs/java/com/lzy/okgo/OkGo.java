/**
 * Stand-in for the OkGo HTTP helper's entry point (com.lzy.okgo): one OkHttpClient with the settings
 * made in App, POST requests, and a Handler on the main thread that delivers the callbacks.
 */
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkGo {

    private static Application context;
    private static OkGo instance;

    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;
    private Interceptor logging;

    private OkGo() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** Logs each request and its answer under the tag at the level; failures too when isLogException. */
    public OkGo debug(String tag, final Level level, final boolean isLogException) {
        final Logger logger = Logger.getLogger(tag);
        logger.setLevel(level);
        builder.interceptors().remove(logging);
        logging = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                logger.log(level, "--> " + request.method() + " " + request.url());
                try {
                    Response response = chain.proceed(request);
                    logger.log(level, "<-- " + response.code() + " " + request.url());
                    return response;
                } catch (IOException e) {
                    if (isLogException) {
                        logger.log(level, "<-- failed " + request.url(), e);
                    }
                    throw e;
                }
            }
        };
        builder.addInterceptor(logging);
        return changed();
    }

    /** Milliseconds. */
    public OkGo setConnectTimeout(long connectTimeout) {
        builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return changed();
    }

    /** Milliseconds. */
    public OkGo setReadTimeOut(long readTimeOut) {
        builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        return changed();
    }

    /** Milliseconds. */
    public OkGo setWriteTimeOut(long writeTimeout) {
        builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return changed();
    }

    /** The main-thread Handler that runs the callbacks. */
    public Handler getDelivery() {
        return delivery;
    }

    /** The client built from the settings above (used by the requests). */
    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = builder.build();
        }
        return client;
    }

    private synchronized OkGo changed() {
        client = null;
        return this;
    }
}
