/*
 * Callbacks reporting download progress as a float, then success or failure.
 */
package com.dalvovel.data.net.interfaces;

public interface IDownloadProgressListener {
    void onProgress(float per);
    void onDownloadSuccess();
    void onDownloadError();
}
