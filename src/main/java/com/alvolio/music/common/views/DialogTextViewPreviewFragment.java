/*
 * Dialog that shows text from its arguments enlarged and centred inside a ScrollView and closes on
 * a tap. Its transition name is "text" plus the position argument, e.g. "text3".
 */
package com.alvolio.music.common.views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * 放大显示连线题的一段文字，点击关闭。共享元素名为"text"+位置，与连线题的文字一致。
 */
public class DialogTextViewPreviewFragment extends DialogFragment {
    private static final String TEXT = "text";
    private static final String POSITION = "position";

    public static DialogTextViewPreviewFragment newInstance(String text, int position) {
        DialogTextViewPreviewFragment fragment = new DialogTextViewPreviewFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        args.putInt(POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // 24 dp padding converted to pixels.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        // 24 sp, so the size follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setText(getArguments().getString(TEXT));
        ViewCompat.setTransitionName(textView, "text" + getArguments().getInt(POSITION));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Scrolling lets text longer than the dialog be read in full.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        return scrollView;
    }
}
