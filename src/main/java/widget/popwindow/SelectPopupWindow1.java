/*
 * Builds a bottom-animated popup that lays wheel pickers side by side in ll_content, each added
 * through addWheelView, and keeps the selected index of every wheel in values keyed by its title.
 * onChanged updates that map as wheels scroll, so getValues reflects the live selection. The
 * confirm and cancel views, and a release above the tv_popup view, only call the registered
 * listeners; closing the popup is left to those listeners.
 */
package widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvovel.presentation.R;

import java.util.HashMap;
import java.util.Map;

import widget.OnWheelChangedListener;
import widget.WheelView;
import widget.adapters.ArrayWheelAdapter;

public class SelectPopupWindow1 extends CustomPopupWindow implements View.OnClickListener, OnWheelChangedListener {
    private LinearLayout ll_content;
    private TextView tv_ensure;
    private TextView tv_cancel;
    /**
     * Shadows the base class field of the same name; used to inflate the wheel rows.
     */
    private Activity context;
    private TextView tv_type;
    private OnClickOk onClickOk;
    private OnClickCancel onClickCancel;
    /**
     * Title to selected index; a second wheel with the same title overwrites the first one's
     * entry, since both share the key.
     */
    Map<String, Integer> values;

    public interface OnClickOk {
        void dismiss();
    }

    public interface OnClickCancel {
        void dismiss();
    }

    public SelectPopupWindow1(Activity context) {
        super(context, R.layout.popup_select1);
        this.context = context;
        values = new HashMap<>();

        ll_content = (LinearLayout) mRootView.findViewById(R.id.ll_content);
        tv_ensure = (TextView) mRootView.findViewById(R.id.tv_ensure);
        tv_cancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        tv_type = (TextView) mRootView.findViewById(R.id.tv_popup);

        /*设置弹出窗动画*/
        this.setAnimationStyle(R.style.AnimBottom);

        tv_cancel.setOnClickListener(this);
        tv_ensure.setOnClickListener(this);
            final View view = mRootView.findViewById(R.id.tv_popup);
            // Set on the root view, so it receives the touches its children do not handle; a
            // release whose y is above the top of tv_popup counts as cancel, and every touch
            // reaching this listener is consumed by the return of true.
            mRootView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int top = view.getTop();
                    int y = (int)event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top) {
                            if (onClickCancel != null){
                                onClickCancel.dismiss();
                            }
                        }
                    }
                    return true;
                }
            });
    }

    /**
     * Only currentItem[0] is used; with no extra argument the wheel stays on its first item and 0
     * is recorded. For example, addWheelView("Year", years, 3) selects index 3 and stores Year ->
     * 3.
     */
    public void addWheelView(String title, String[] datas, int ...currentItem){
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_wheel, null);
        WheelView wheelView = (WheelView) childView.findViewById(R.id.id_wheel_view);
        TextView tv_title = (TextView) childView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, R.layout.item_wheelview, datas));
        // The title tag is how onChanged finds which map entry to update.
        wheelView.setTag(title);
        wheelView.addChangingListener(this);
        if (currentItem.length != 0){
            wheelView.setCurrentItem(currentItem[0]);
            values.put(title, currentItem[0]);
        }else {
            values.put(title, 0);
        }

        // Width 0 with weight 1 splits ll_content's width equally among all added wheels, so three
        // wheels get a third each.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.weight = 1;
        ll_content.addView(childView, p);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                if (onClickCancel != null){
                    onClickCancel.dismiss();
                }
                break;
            case R.id.tv_ensure:
                if (onClickOk != null){
                    onClickOk.dismiss();
                }
                break;
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        values.put((String) wheel.getTag(), newValue);
    }

    @Override
    protected void setBackground() {
            setBack();
    }

    public void setOnClickOk(OnClickOk onClickOk) {
        this.onClickOk = onClickOk;
    }

    public void setOnClickCancel(OnClickCancel onClickCancel) {
        this.onClickCancel = onClickCancel;
    }

    public Map<String, Integer> getValues() {
        return values;
    }

    public void setType(String typeTxt) {
        tv_type.setText(typeTxt);
    }

    public void  setType(int resId){
        tv_type.setText(resId);
    }
}
