package com.alvolio.music.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存工具
 */
public class ImageUtils {

    /**
     * 把 bitmap 存成 png 到 filePath（目录不存在时先建好），通知媒体库后给 handler 发消息 0
     *
     * @param context  上下文
     * @param filePath 完整的文件路径
     * @param bitmap   要保存的图片
     * @param quality  压缩质量 0-100
     * @param handler  保存完成后收到消息的 handler，可为 null
     */
    public static void saveImageToSD(Context context, String filePath, Bitmap bitmap, int quality, Handler handler)
            throws IOException {
        if (bitmap != null) {
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
                out.flush();
            } finally {
                out.close();
            }
            // 通知相册有新图片
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
