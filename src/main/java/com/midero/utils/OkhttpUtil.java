/*
 * Sends asynchronous POST requests, either as a form or as multipart with one file, through one
 * shared OkHttpClient. Both builders hand their body to request, which enqueues the call. Parsing
 * runs on OkHttp's worker thread, while the success or failure callback is posted to the main
 * thread, so callbacks may touch views.
 */
package com.midero.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkhttpUtil {

    /**
     * One client serves all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // 表单 POST
    public static <T> void okHttpPost(String url, Map<String, String> paramsMap, CallBackUtil<T> callBack) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        request(url, builder.build(), callBack);
    }

    // multipart POST：参数与 fileKey 下的文件
    public static <T> void okHttpUploadFile(String url, File file, String fileKey, String fileType, Map<String, String> paramsMap, CallBackUtil<T> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // The part takes the local file's name, and fileType is parsed as its media type, for
        // example image/jpeg.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        request(url, builder.build(), callBack);
    }

    private static <T> void request(String url, RequestBody body, final CallBackUtil<T> callBack) {
        // Bound to the main looper, so posted Runnables run on the UI thread whichever thread
        // built the handler.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Runs on the OkHttp thread, so reading and parsing the body do not block the
                    // UI.
                    final T result = callBack.onParseResponse(response);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                } catch (IOException e) {
                    // A read error while parsing reaches the caller through the same main-thread
                    // onFailure path as a network error.
                    onFailure(call, e);
                }
            }
        });
    }
}
