/*
 * Stand-in for the coreprogress library's listener (not served by any repository): only the
 * members this project calls. Progress of an OkHttp upload/download is reported here.
 */
package com.edu.zafu.coreprogress.listener;

/**
 * 进度回调（在网络线程调用）
 */
public interface ProgressListener {

    /**
     * @param bytesRead     已传输的字节数
     * @param contentLength 总字节数（未知时为 -1）
     * @param done          是否完成
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
