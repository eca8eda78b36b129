/*
 * Update-check response. data is a public field with no getters, so callers read data.number and
 * data.url directly.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 检测更新的结果：data.number 是最新版本号（文本），data.url 是安装包下载地址
 */
public class CheckVersionResponse extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        /** 最新版本号，与本机 versionCode 比较 */
        public String number;
        /** 安装包下载地址 */
        public String url;
    }
}
