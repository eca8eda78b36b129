/*
 * Wraps a PopupWindow around an inflated layout or a given view, sizes it, makes it focusable and
 * links its lifetime to dimming the host activity. Each show method calls super and then the
 * subclass hook setBackground, which lowers the activity window alpha. The dismiss listener calls
 * closePopupWindow, which sets that alpha back to 1. A touch interceptor dismisses on a press
 * below the content. Every constructor casts the Context to BaseActivity, so any other Context
 * throws ClassCastException.
 */
package widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.dalvovel.presentation.base.BaseActivity;

public abstract class CustomPopupWindow extends PopupWindow {

    protected final String TAG = getClass().getSimpleName();
    protected View mRootView;
    protected BaseActivity context;

    public CustomPopupWindow(Context context, @LayoutRes int layoutId) {
        super(context);
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so layout params on the layout root are not applied; the
        // width and height set on the popup govern its size.
        mRootView = inflater.inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        /*初始化背景*/
        ColorDrawable dw = new ColorDrawable(0x8000000);
        setBackgroundDrawable(dw);
        // Runs the subclass override while the base constructor is still executing, before
        // subclass field initializers and constructor body, so the override may only use state the
        // base has set, such as context.
        setBackground();
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Bottom edge of the content in the popup's coordinates; with bottom = 400, a
                // press at y = 500 lands in the empty area below and dismisses, while y = 300
                // falls through to return false.
                int bottom = mRootView.getBottom();

                int y = (int)event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > bottom) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }

        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // Runs on each dismissal, whether from the interceptor, the back key or a caller,
                // so the host alpha is restored on all of those paths.
                closePopupWindow();
            }
        });
    }

    /**
     * Same setup as the first constructor but with caller-given size, and setBackground is not
     * called here, so dimming only begins when a show method runs.
     */
    public CustomPopupWindow(Context context, @LayoutRes int layoutId, int width, int height) {
        super(context);
        this.context = (BaseActivity) context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mRootView = inflater.inflate(layoutId, null);
        setContentView(mRootView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);

        /*初始化背景*/
        ColorDrawable dw = new ColorDrawable(0x10000000);
        setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int bottom = mRootView.getBottom();

                int y = (int)event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > bottom) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }

        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * Takes an already built content view and a caller-chosen background color instead of
     * inflating a layout; like the sized constructor it leaves dimming to the show methods.
     */
    public CustomPopupWindow(Context context, View view, int width, int height, @ColorInt int color) {
        super(context);
        this.context = (BaseActivity) context;

        mRootView = view;
        setContentView(mRootView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);

        /*初始化背景*/
        ColorDrawable dw = new ColorDrawable(color);
        setBackgroundDrawable(dw);
        setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int bottom = mRootView.getBottom();

                int y = (int)event.getY();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (y > bottom) {
                        dismiss();
                        return true;
                    }
                }
                return false;
            }

        });

        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
    }

    /**
     * 初始化 PopupWindow
     */
    protected void initPopuptWindow(){
        // Resets any shown popup and the alpha first, then dims the host window to 0.8.
        closePopupWindow();
            WindowManager.LayoutParams params =context.getWindow().getAttributes();
            params.alpha=0.8f;
            context.getWindow().setAttributes(params);
    }

    /**
     * 设置背景灰色
     */
    protected void setBack(){
            WindowManager.LayoutParams params = context.getWindow().getAttributes();
            params.alpha = 0.8f;
            context.getWindow().setAttributes(params);
    }

    /**
     * 设置背景灰色
     */
    protected abstract void setBackground();

    /**
     * The isShowing check keeps it from calling dismiss again when it is itself run from the
     * dismiss listener; the alpha reset runs in either case.
     */
    protected void closePopupWindow(){
        if (isShowing()){
            dismiss();
        }
            WindowManager.LayoutParams params =context.getWindow().getAttributes();
            params.alpha=1f;
            context.getWindow().setAttributes(params);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Super shows first, then setBackground dims the host; every show overload below follows
        // the same order.
        super.showAtLocation(parent, gravity, x, y);
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        setBackground();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setBackground();
    }
}
