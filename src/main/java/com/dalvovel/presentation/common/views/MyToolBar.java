/*
 * Toolbar that supplies a back arrow when no navigation icon is set and can disable that icon.
 * Every navigation click listener, including one set through setOnBackNavigationIconClickListener,
 * is wrapped by the overridden setNavigationOnClickListener so it only runs while
 * backNavigationIconEnable is true. setBackNavigationIconEnable dims the current icon as the
 * visible sign of the disabled state.
 */
package com.dalvovel.presentation.common.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import com.dalvovel.presentation.R;

/**
 * 带返回按钮的 Toolbar：没有设置导航图标时显示返回箭头；
 * 可设置返回按钮的点击回调，也可暂时禁用返回按钮（禁用时点击不起作用）。
 */
public class MyToolBar extends Toolbar {

    /**
     * Checked on each click by the wrapper, so toggling it needs no new listener.
     */
    private boolean backNavigationIconEnable = true;

    public MyToolBar(Context context) {
        this(context, null);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs) {
        // Passes the AppCompat toolbarStyle attribute so the view keeps standard Toolbar styling.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public MyToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Keeps an icon set in XML or by the style; only a missing icon is replaced with the back
        // arrow.
        if (getNavigationIcon() == null) {
            setNavigationIcon(AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material));
        }
    }

    /**
     * 点击返回按钮时回调 listener（代替默认的返回处理）
     */
    public void setOnBackNavigationIconClickListener(final OnBackNavigationIconClickListener listener) {
        // Goes through the overridden setter, so this listener also respects the enable flag.
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the icon clickable but doing nothing.
                if (listener != null) {
                    listener.onBackNavigationIconClick();
                }
            }
        });
    }

    /**
     * 禁用时返回按钮变暗，点击不起作用
     */
    public void setBackNavigationIconEnable(boolean enable) {
        backNavigationIconEnable = enable;
        if (getNavigationIcon() != null) {
            // mutate keeps the alpha change from affecting other users of the same drawable; 255
            // is opaque and 96 is dimmed.
            getNavigationIcon().mutate().setAlpha(enable ? 255 : 96);
        }
    }

    @Override
    public void setNavigationOnClickListener(final OnClickListener listener) {
        // The supplied listener is wrapped, so a null listener still installs a wrapper that does
        // nothing.
        super.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backNavigationIconEnable && listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public interface OnBackNavigationIconClickListener {
        void onBackNavigationIconClick();
    }
}
