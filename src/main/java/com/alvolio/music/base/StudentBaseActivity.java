/*
 * Base for student screens. On each resume, it shows the remote-login hint when the flag is set
 * and this activity is on top.
 */
package com.alvolio.music.base;

import com.alvolio.music.AppManager;

/**
 * 学生端主Activity基类
 *
 */
public abstract class StudentBaseActivity extends BaseActivity {



    @Override
    protected void onResume() {
        super.onResume();
        if (isLoginOther && AppManager.isTopActivity()) {
            showHint();
        }
    }






}
