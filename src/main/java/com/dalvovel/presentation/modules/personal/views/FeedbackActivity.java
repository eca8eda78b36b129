/*
 * Feedback screen that caps its content field at MAX characters and shows a live count in tvCount.
 * Its initVms and initView hooks do not run their bodies directly. Each builds an AspectJ join
 * point from a static part made in the class initializer, packs the activity and that point into
 * an around-closure, and hands the closure to ActivityLifecycleAspect. When the aspect proceeds,
 * the closure calls the matching body method. setViewModel2Binding exposes the activity as the
 * feedback handler and passes viewModel to the layout binding as it stands when called, so the
 * binding sees the FeedbackVm only if initVms ran first.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.text.Editable;
import android.text.Selection;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.common.utils.SimpleTextWatcher;
import com.dalvovel.presentation.databinding.ActivityFeedbackBinding;
import com.dalvovel.presentation.modules.personal.handles.FeedbackHandler;
import com.dalvovel.presentation.modules.personal.vms.FeedbackVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FeedbackActivity extends BaseActivity<FeedbackVm, ActivityFeedbackBinding> implements FeedbackHandler {
    /**
     * Maximum number of characters kept in etContent; longer input is cut back to this length.
     */
    private static final int MAX = 100;
    private static JoinPoint.StaticPart initVmsPart = null;
    private static JoinPoint.StaticPart initViewPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The hook descriptions are built once per class, so each call only has to pair them with
        // the current instance in makeJP.
        Factory factory = new Factory("FeedbackActivity.java", FeedbackActivity.class);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.personal.views.FeedbackActivity",
                "", "", "", "void"), 19);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView",
                "com.dalvovel.presentation.modules.personal.views.FeedbackActivity", "", "", "", "void"), 35);
    }

    /**
     * Static, so the closure can call it with the activity passed in; it assigns a FeedbackVm
     * built for this activity to the inherited viewModel field.
     */
    static final void initVmsBody(FeedbackActivity activity, JoinPoint point) {
        activity.viewModel = new FeedbackVm(activity);
    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initVms() {
        try {
            // The activity is passed as both the this and the target of the join point.
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            // Order is fixed: the closure reads the activity from state[0] and the join point from
            // state[1].
            Object[] args = {this, point};
            // The aspect's advice decides when the closure runs; the body executes when the advice
            // proceeds.
            aspect.activityLifecycleJoinPoint(new FeedbackActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the advice or the body threw, without wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feedback;
    }

    /**
     * Runs the base initView first, then attaches the length watcher to etContent.
     */
    final void initViewBody(JoinPoint point) {
        super.initView();
        viewDatabinding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = viewDatabinding.etContent.getText();
                int len = editable.length();

                // Example: pasting text that reaches 120 characters with the cursor at 120 cuts it
                // to the first 100 characters and moves the cursor to 100; a cursor at 40 stays at
                // 40.
                if (len > MAX) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, MAX);
                    // setText fires this watcher again; the nested call sees at most MAX
                    // characters and takes the count branch, so truncation does not loop.
                    viewDatabinding.etContent.setText(newStr);
                    editable = viewDatabinding.etContent.getText();
                    int newLen = editable.length();
                    // The old cursor can lie beyond the shortened text, so it is clamped to the
                    // new end to give setSelection a valid index.
                    if (selEndIndex > newLen)
                    {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    // Overwrites the count for the truncated text, then warns the user through a
                    // default alert with an empty title.
                    viewDatabinding.tvCount.setText("100/100");
                    showDefaultAlert("", "已经达到可输入字数上限");
                } else {
                    // Under the cap the counter shows the current length; for example, 37
                    // characters gives 37/100.
                    viewDatabinding.tvCount.setText(s.length() + "/100");
                }
            }
        });
    }

    // Runs the body through the lifecycle aspect
    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] args = {this, point};
            aspect.activityLifecycleJoinPoint(new FeedbackActivity$AjcClosure3(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setFeedbackHandle(this);
        viewDatabinding.setFeedbackVm(viewModel);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable, checked or not, propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
