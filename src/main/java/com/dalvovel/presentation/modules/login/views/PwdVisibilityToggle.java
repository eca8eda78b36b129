/*
 * Static helper that turns an eye icon into a show/hide switch for one or more password fields.
 */
package com.dalvovel.presentation.modules.login.views;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * 点击眼睛图标切换密码输入框的明文/密文显示，光标保持在末尾。
 */
final class PwdVisibilityToggle {

    /**
     * Private, so the class is never instantiated.
     */
    private PwdVisibilityToggle() {
    }

    static void attach(final ImageView eye, final EditText... fields) {
        eye.setOnClickListener(v -> {
            // The icon's selected state is the only record of visibility, so the first click shows
            // the text.
            boolean show = !eye.isSelected();
            eye.setSelected(show);
            for (EditText field : fields) {
                field.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                field.setSelection(field.getText().length());
            }
        });
    }
}
