/*
 * Opens a tutorial screen that fills the whole display: initContentView sets the layout and sizes
 * the window to the display's reported width and height, and onCreate then hides the status and
 * navigation bars.
 */
package com.alvolio.music.modules.practice.widget;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alvolio.music.base.StudentBaseActivity;
import com.dalvovel.presentation.R;

public class TutorialActivity extends StudentBaseActivity {

    @Bind(R.id.rl_main)
    RelativeLayout rl_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive sticky lets a swipe show the bars briefly before they hide again, and the two
        // layout flags lay content out as if the bars were gone, so it does not jump as they
        // toggle.
        rl_main.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_tutorial);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        lp.width = size.x;
        lp.height = size.y;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initPresenter() {

    }

}
