/*
 * Opens the system share chooser for a PNG file, with a URI that the receiving app is allowed to
 * read.
 */
package com.alvolio.music.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 分享工具：用系统分享面板分享本地文件。
 */
public class ShareUtil {

    /**
     * 分享 imagePath 处的 PNG 图片。7.0 起文件经 FileProvider 给出。
     */
    public static void shareNativeImage(Context context, String imagePath) {
        File file = new File(imagePath);
        Uri uri;
        // Below API 24 a plain file URI is used; from 24 on, a content URI is built through the
        // FileProvider authority, which has to match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(context, "com.dalvovel.presentation.fileprovider", file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // The read grant lets whichever app the user picks open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
