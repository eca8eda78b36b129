/*
 * Model for the teacher ads at the top of the home screen: data is a list of entries, each
 * carrying one image URL.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

import java.util.List;

/**
 * 首页顶部的老师广告：data 是广告列表，每条一张图片
 */
public class TeacherAdResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no getter; img_url is read directly as a public field.
     */
    public static class DataBean {
        /** 广告图片地址 */
        public String img_url;
    }
}
