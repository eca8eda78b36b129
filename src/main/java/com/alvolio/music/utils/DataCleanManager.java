/*
 * Measures and deletes cache files. getCacheSize sums file lengths recursively with getFolderSize
 * and formats the total with getFormatSize. deleteFolderFile removes a tree depth-first, so each
 * directory is empty before its own delete.
 */
package com.alvolio.music.utils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小统计与清理
 */
public class DataCleanManager {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /**
     * 目录（或文件）占用的大小，保留两位小数，单位固定两个字符：KB、MB、GB、TB，如 "5.30MB"、"0.00KB"
     */
    public static String getCacheSize(File file) {
        return getFormatSize(getFolderSize(file));
    }

    /**
     * 文件或目录的总字节数；不存在时为 0
     */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which is counted as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数格式化：不足 1MB 用 KB，依次往上
     */
    public static String getFormatSize(double size) {
        // Always starts in KB, so sizes under 1 KB show as a fraction: 512 bytes gives 0.50KB, and
        // 5,557,453 bytes gives 5427.2 KB, then 5.30MB.
        double value = size / 1024;
        int unit = 0;
        // Stops at TB, so larger sizes stay in TB with values above 1024.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // new BigDecimal(double) takes the exact binary value, which HALF_UP then rounds to two
        // places.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + UNITS[unit];
    }

    /**
     * 删除目录下的所有文件和子目录；deleteThisPath 为 true 时连目录本身一起删除
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        if (filePath == null || filePath.length() == 0) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // Children go first. A directory is kept when deleteThisPath is false, but a plain file
        // path is deleted either way.
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }
}
