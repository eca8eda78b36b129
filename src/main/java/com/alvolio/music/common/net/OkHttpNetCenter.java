/*
 * Sends the music module's HTTP calls through one lazily created, shared OkHttp client. Request
 * objects are flattened into string parameters, and each request gets the common headers, is
 * recorded in reqs by its toString text and is enqueued to the caller's callback. The progress
 * variants wrap the request or response body to count bytes, and cancelling works through request
 * tags. Headers from setHeader apply only to requests built after the call.
 */
package com.alvolio.music.common.net;

import com.alvolio.music.base.BaseActivity;
import com.alvolio.music.base.BaseNetCenter;
import com.alvolio.music.base.BaseRequest;
import com.dalvovel.app.AppConfig;
import com.dalvovel.utils.StringUtils;
import com.edu.zafu.coreprogress.listener.ProgressListener;
import com.edu.zafu.coreprogress.listener.impl.UIProgressListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * 音乐模块的网络请求中心（OkHttp 2.x）：get/post 请求、下载、带进度的上传下载、
 * 公共请求头和按 tag 取消请求。所有请求异步执行，结果交给各自的 Callback。
 */
public class OkHttpNetCenter extends BaseNetCenter {

    /**
     * Content type of the file part in upload, sent as raw bytes.
     */
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile OkHttpNetCenter mInstance;

    /**
     * One client for all calls, so they share its connection pool and timeouts; download works on
     * a clone of it.
     */
    private final OkHttpClient mOkHttpClient;

    private final Gson mGson = new Gson();

    /** 每个请求都带上的请求头 */
    private final Map<String, String> mHeaders = new ConcurrentHashMap<>();

    private OkHttpNetCenter() {
        mOkHttpClient = new OkHttpClient();
        // Connecting fails after 10 s, while a single read or write may wait 30 s; the cloned
        // download client inherits these limits.
        mOkHttpClient.setConnectTimeout(10, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
    }

    public static OkHttpNetCenter getInstance() {
        // The unsynchronized first check keeps later calls lock-free; the second stops two threads
        // that both saw null from making two instances.
        if (mInstance == null) {
            synchronized (OkHttpNetCenter.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpNetCenter();
                }
            }
        }
        return mInstance;
    }

    /**
     * 取消的 tag 通知
     */
    public interface OnTagCalcelListener {
        void onTagCalcel(Object tag);
    }

    // ------------------------------------------------------------------ get / post

    public <T extends BaseRequest> void get(String url, T t, TransactionOkHttpStringHandler handler) {
        get(url, toParams(t), handler);
    }

    public void get(String url, Map<String, String> params, TransactionOkHttpStringHandler handler) {
        // HttpUrl.parse returns null for text it cannot parse, such as a url with no scheme.
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // The handler fails at once on the calling thread with a placeholder request; nothing
            // is enqueued and reqs is not touched.
            handler.onFailure(new Request.Builder().url("http://invalid/").build(),
                    new IOException("bad url " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Each entry becomes an encoded query parameter added to any query the url already has; a
        // null map sends the url unchanged.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueue(newBuilder().url(builder.build()).get().build(), handler);
    }

    public <T extends BaseRequest> void post(String url, T t, TransactionOkHttpStringHandler handler) {
        // Sends the non-null fields of t as a form-encoded body; a null t gives an empty form.
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, String> e : toParams(t).entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        enqueue(newBuilder().url(url).post(form.build()).build(), handler);
    }

    // ------------------------------------------------------------------ download

    public void downloadAsyn(String url, TransactionOkHttpDownloadHandler handler) {
        // The handler gets the url before the call starts, so it is set by the time any callback
        // runs.
        handler.setUrl(url);
        enqueue(newBuilder().url(url).build(), handler);
    }

    public void downloadAsynWithTag(String url, TransactionOkHttpDownloadHandler handler, Object tag) {
        handler.setUrl(url);
        // The tag is what cancleTag and clearRequestQueue match on.
        enqueue(newBuilder().url(url).tag(tag).build(), handler);
    }

    /**
     * 带进度的下载：响应体每读一段就报告给 progressListener。
     */
    public void download(String url, final ProgressListener progressListener,
                         TransactionOkHttpProgressDownloadHandler handler) {
        // A clone keeps the progress interceptor on this call only; adding it to the shared client
        // would wrap every later response.
        OkHttpClient client = mOkHttpClient.clone();
        client.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // As a network interceptor it wraps the body received from the network, so the
                // handler's reads of that body drive progressListener.
                Response original = chain.proceed(chain.request());
                return original.newBuilder()
                        .body(new ProgressResponseBody(original.body(), progressListener))
                        .build();
            }
        });
        Request request = newBuilder().url(url).build();
        // Recorded here directly because this call does not go through enqueue.
        reqs.add(request.toString());
        client.newCall(request).enqueue(handler);
    }

    // ------------------------------------------------------------------ upload

    public void upload(File file, String url, ProgressListener progressListener,
                       TransactionOkHttpStringHandler handler) {
        upload(file, url, progressListener, handler, null);
    }

    /**
     * 以 multipart 表单上传文件，字段名 file；上传进度报告给 progressListener。
     */
    public void upload(File file, String url, ProgressListener progressListener,
                       TransactionOkHttpStringHandler handler, Object tag) {
        // Builds one multipart form part named file with the file's own name; RequestBody.create
        // reads the file when the body is written, not now.
        RequestBody fileBody = RequestBody.create(MEDIA_TYPE_STREAM, file);
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Without a listener the plain body is sent and no progress is reported.
        if (progressListener != null) {
            body = new ProgressRequestBody(body, progressListener);
        }
        Request.Builder builder = newBuilder().url(url).post(body);
        if (tag != null) {
            builder.tag(tag);
        }
        enqueue(builder.build(), handler);
    }

    // ------------------------------------------------------------------ headers / cancel

    public void setHeader(String header, String value) {
        mHeaders.put(header, value);
    }

    public void removeHeader(String header) {
        mHeaders.remove(header);
    }

    /**
     * 取消带这个 tag 的请求，并通知 onTagCalcelListener（可为 null）。
     */
    public void cancleTag(OnTagCalcelListener onTagCalcelListener, Object tag) {
        // OkHttpClient.cancel stops queued and running calls whose tag equals this one; the
        // listener is told right after, whether or not any call matched.
        mOkHttpClient.cancel(tag);
        if (onTagCalcelListener != null) {
            onTagCalcelListener.onTagCalcel(tag);
        }
    }

    /**
     * 取消以该界面为 tag 的全部请求
     */
    public void clearRequestQueue(BaseActivity activity) {
        // Only calls tagged with this activity are matched, as upload or downloadAsynWithTag can
        // set; get, post and download set no tag here, so they are not cancelled.
        mOkHttpClient.cancel(activity);
    }

    // ------------------------------------------------------------------ helpers

    private Request.Builder newBuilder() {
        Request.Builder builder = new Request.Builder();
        // Adds the default Authorization value only when it is non-empty and setHeader has not set
        // that header; after setHeader(AppConfig.AUTHORIZATION, x), every request carries x
        // instead.
        if (!StringUtils.isEmpty(AppConfig.BASIC) && !mHeaders.containsKey(AppConfig.AUTHORIZATION)) {
            builder.header(AppConfig.AUTHORIZATION, AppConfig.BASIC);
        }
        for (Map.Entry<String, String> e : mHeaders.entrySet()) {
            // header() replaces any earlier value of the same name, so each header appears once.
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    private void enqueue(Request request, com.squareup.okhttp.Callback callback) {
        // Keyed by the request's toString text, so two identical requests share one entry in the
        // set.
        reqs.add(request.toString());
        mOkHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 请求对象的字段（不含 null）转成参数表，嵌套对象转成 JSON 文本。
     */
    private Map<String, String> toParams(Object request) {
        // The same flattening as BaseRequest.getMapParams without excludes: page 2 and ids [1, 2]
        // give page→"2" and ids→"[1,2]".
        Map<String, String> params = new LinkedHashMap<>();
        if (request == null) {
            return params;
        }
        JsonElement tree = mGson.toJsonTree(request);
        // A value that does not serialize to a JSON object, such as a plain string, gives no
        // parameters.
        if (tree.isJsonObject()) {
            JsonObject object = tree.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) {
                    continue;
                }
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        return params;
    }

    /**
     * 报告写出进度的请求体；写出失败时通知 UIProgressListener.onFailed。
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is the wrapped body's length, or -1 when that is unknown, in which case the
            // done flag is never true.
            final long total = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Counts only after the write succeeds; with total 1000 and writes of 600 then
                    // 400, the listener gets (600, 1000, false) then (1000, 1000, true).
                    super.write(source, byteCount);
                    written += byteCount;
                    listener.onProgress(written, total, written == total);
                }
            };
            BufferedSink bufferedSink = Okio.buffer(counting);
            try {
                delegate.writeTo(bufferedSink);
                // Bytes still held in the buffer reach the counting sink only on flush, so without
                // it the final progress call could be missing.
                bufferedSink.flush();
            } catch (IOException e) {
                if (listener instanceof UIProgressListener) {
                    UIProgressListener ui = (UIProgressListener) listener;
                    ui.onFailed(ui.getTag());
                }
                // Rethrown after the UI listener is told, so OkHttp still fails the call and the
                // handler's onFailure runs.
                throw e;
            }
        }
    }

    /**
     * 报告读取进度的响应体
     */
    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody delegate;
        private final ProgressListener listener;
        /**
         * Built on the first source() call and cached, so all reads share one running byte count.
         */
        private BufferedSource bufferedSource;

        ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public BufferedSource source() throws IOException {
            if (bufferedSource == null) {
                final long total = contentLength();
                Source source = new ForwardingSource(delegate.source()) {
                    long read = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long n = super.read(sink, byteCount);
                        // At the end of the stream read returns -1, which adds nothing but marks
                        // done; a total of 500 read as 300, 200, -1 reports (300, 500, false),
                        // (500, 500, false), (500, 500, true).
                        read += n != -1 ? n : 0;
                        // The listener may be null here, unlike in ProgressRequestBody, which
                        // upload builds only with a non-null one.
                        if (listener != null) {
                            listener.onProgress(read, total, n == -1);
                        }
                        return n;
                    }
                };
                bufferedSource = Okio.buffer(source);
            }
            return bufferedSource;
        }
    }
}
