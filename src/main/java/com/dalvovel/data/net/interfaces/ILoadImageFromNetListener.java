/*
 * Callbacks delivering a loaded image as a string plus Bitmap, or a failure.
 */
package com.dalvovel.data.net.interfaces;

import android.graphics.Bitmap;

public interface ILoadImageFromNetListener {
    void onLoaded(String data, Bitmap bitmap);
    void onLoadedFailed();
}
