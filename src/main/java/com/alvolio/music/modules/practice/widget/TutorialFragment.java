/*
 * Shows a tutorial overlay as a dialog whose window is made transparent, untitled, unpadded,
 * screen-wide and full-height before its layout is inflated. A tap anywhere on fl_main is passed
 * to an optional OnTutorialClickListener, which callers set through setOnTutorialClickListener.
 */
package com.alvolio.music.modules.practice.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseFragment;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseApplication;

public class TutorialFragment extends StudentBaseFragment {

    @Bind(R.id.fl_main)
    FrameLayout fl_main;

    public interface OnTutorialClickListener{
        void onTutorialClick();
    }

    private OnTutorialClickListener onTutorialClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before content is added to the dialog window, which is
        // why it runs here, ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getDialog().getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width comes from the value cached in BaseApplication rather than from the window, while
        // height simply matches the parent.
        lp.width = BaseApplication.screenWidth;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public void initEvent() {
        fl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set, or after it is set to null, are ignored.
                if (onTutorialClickListener != null){
                    onTutorialClickListener.onTutorialClick();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    public void setOnTutorialClickListener(OnTutorialClickListener onTutorialClickListener) {
        this.onTutorialClickListener = onTutorialClickListener;
    }
}
