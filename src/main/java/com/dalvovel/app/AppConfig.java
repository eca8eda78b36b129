/*
 * Keeps app settings in two places: a Properties file in a private app directory, read and
 * rewritten through the singleton's methods, and public static fields such as cookie and the
 * student, school and room ids, which BaseRequest reads directly. getAppConfig must run once with
 * a Context before any file read or write, because each file step gets the directory through the
 * stored context. Every write loads the whole file with get(), changes that copy in memory and
 * hands it to setProps, which rewrites the file in full. I/O errors are printed and swallowed, so
 * reads fall back to an empty Properties.
 */
package com.dalvovel.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * Application配置类
 * 用于保存用户相关信息及设置
 */
public class AppConfig {
    public static final String APP_CONFIG = "config";
    public static final String SHARE_CONFIG="AppSP";
    public static final String APP_INITIAL_VERSION = "1.0";
    /**
     * Set only on the first getAppConfig call; later calls with another Context do not replace it.
     */
    private static Context mContext;
    private static AppConfig appConfig;
    public static final String APP_SHAREPREFRENCE = "share_prefrence";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
    public static final String AUTHORIZATION = "Authorization";
    public static String cookie;
    public static String host;
    public static String student_id;
    public static String room_id;
    public static String school_id;
    public static String BASIC = "";


    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            mContext=context;
        }
        return appConfig;
    }

    /**
     * Independent of the Properties file: returns the platform default SharedPreferences for the
     * given context.
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 读取配置文件
     */
    public String get(String key) {
        Properties props = get();
        // Yields null when the key is absent, which covers every key when the file could not be
        // read, since get() then returns an empty Properties.
        return (props != null) ? props.getProperty(key) : null;
    }

    public Properties get() {
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            // 读取app_config目录下的config文件
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            boolean flag = dirConf.exists();
            if (!flag) {
                // If the directory cannot be created, flag stays false and no file is touched.
                flag = dirConf.mkdirs();
            }
            if (flag) {
                File conf = new File(dirConf.getPath() + File.separator + APP_CONFIG);
                if (!conf.exists()) {
                    // A missing file is created empty so the first load finds no entries instead
                    // of failing; an existing file keeps flag true from the directory step.
                    flag = conf.createNewFile();
                }
                if (flag) {
                    fis = new FileInputStream(conf);
                    props.load(fis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
            }
        }
        // Returned even after an exception, holding whatever was loaded before it, often nothing.
        return props;
    }

    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            //获取路径，把文件存到自己创建的APP_CONFIG中
            File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
            File conf = new File(dirConf, APP_CONFIG);
            // Opening the stream truncates the file, so p must hold every entry to keep; the
            // callers pass the merged result of get() for that reason.
            fos = new FileOutputStream(conf);

            p.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 保存配置文件
     */
    public void set(Properties ps) {
        Properties props = get();
        // Example: the file holds a=1, b=2 and ps holds b=3, c=4; afterwards the file holds a=1,
        // b=3, c=4.
        props.putAll(ps);
        setProps(props);
    }

    /**
     * 保存单个配置项
     */
    public void set(String key, String value) {
        Properties props = get();
        // A null key or value throws NullPointerException here, before anything is written.
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * 移除指定属性
     */
    public void remove(String... property) {
        Properties props = get();
        // Keys that are not present are ignored; with no arguments the file is still rewritten
        // unchanged.
        for (String key : property)
            props.remove(key);
        setProps(props);
    }

}
