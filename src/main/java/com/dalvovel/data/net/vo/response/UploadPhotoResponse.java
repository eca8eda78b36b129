/*
 * Photo upload result holding the saved image path in a public field.
 */
package com.dalvovel.data.net.vo.response;

import com.dalvovel.data.base.BaseResponse;

/**
 * 上传图片的结果：img_path 是服务器上保存的图片地址
 */
public class UploadPhotoResponse extends BaseResponse {

    /**
     * Lets code build a result locally from a known path; the no-argument constructor leaves
     * img_path null.
     */
    public UploadPhotoResponse(String img_path) {
        this.img_path = img_path;
    }

    public UploadPhotoResponse() {
    }

    public String img_path;
}
