/*
 * Codes for the three photo options: take a new photo, choose an existing one, or cancel.
 */
package com.dalvovel.presentation.common.constants;

public class TakePhotoType {
    /**
     * 拍照
     */
    public static final int TAKE_PHOTO = 1;
    /**
     * 选择照片
     */
    public static final int CHOOSE_PHOTO = 2;
    /**
     * 取消
     */
    public static final int CANCLE_PHOTO = 3;

}
