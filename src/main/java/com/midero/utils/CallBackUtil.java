/*
 * Generic request callback used by OkhttpUtil, where T is whatever onParseResponse builds from the
 * raw response.
 */
package com.midero.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：onParseResponse 在后台线程解析应答，其余方法在主线程调用
 */
public abstract class CallBackUtil<T> {

    public abstract T onParseResponse(Response response) throws IOException;

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    public void onProgress(float progress, long total) {
    }

    public static abstract class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Response response) throws IOException {
            // ResponseBody.string reads the whole body and closes it, so it can be called only
            // once per response.
            return response.body().string();
        }
    }
}
