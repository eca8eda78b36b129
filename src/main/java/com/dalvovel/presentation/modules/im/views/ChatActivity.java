/*
 * Shows the chat screen and swaps between the soft keyboard and a face panel. The bodies of
 * onCreate, initVms and initView sit in static aroundBody methods, and each override hands
 * ActivityLifecycleAspect a closure that invokes its body. onCreate stores the InputMethodManager
 * that clickFace later relies on.
 */
package com.dalvovel.presentation.modules.im.views;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityChatBinding;
import com.dalvovel.presentation.modules.im.handlers.ChatHandler;
import com.dalvovel.presentation.modules.im.vms.ChatVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChatActivity extends BaseActivity<ChatVm, ActivityChatBinding> implements ChatHandler {

    // join points for the lifecycle methods routed through ActivityLifecycleAspect
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private InputMethodManager inputMethodManager;
    /**
     * Created with the activity, so it posts to the looper of the thread that builds it; it delays
     * the keyboard request.
     */
    private Handler mHander = new Handler();

    static {
        ajc$preClinit();
    }

    /**
     * Runs from the static initializer and builds one join-point description per wrapped method,
     * naming the method, its declaring class and its parameters.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.dalvovel.presentation.modules.im.views.ChatActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 24);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.im.views.ChatActivity", "", "",
                "", "void"), 32);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.im.views.ChatActivity", "", "",
                "", "void"), 48);
    }

    /**
     * The base onCreate runs before mToolbar is touched; viewModel must already be set here, and
     * initVms is the shown method that assigns it.
     */
    static final void onCreate_aroundBody0(ChatActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        activity.mToolbar.setFitsSystemWindows(false);
        activity.inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        activity.viewModel.loadChatList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are packed as {this, savedInstanceState, point}, the order
        // ChatActivity$AjcClosure1 unpacks; any Throwable, checked or not, leaves unchanged
        // through rethrow$.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, savedInstanceState, point};
            aspect.activityLifecycleJoinPoint(new ChatActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void initVms_aroundBody2(ChatActivity activity, JoinPoint point) {
        activity.viewModel = new ChatVm(activity);
    }

    @Override
    protected void initVms() {
        // Same wrapping as onCreate, with {this, point} matching ChatActivity$AjcClosure3.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new ChatActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void setViewModel2Binding() {
        // Giving the binding this activity as its ChatHandler lets the layout's click call
        // clickFace.
        viewDatabinding.setChatVm(viewModel);
        viewDatabinding.setChatHandler(this);
    }

    static final void initView_aroundBody4(ChatActivity activity, JoinPoint point) {
        activity.super$initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Stacking from the end anchors rows to the bottom, so with few messages they sit low and
        // the last item stays in view.
        layoutManager.setStackFromEnd(true);
        activity.viewDatabinding.recycleViewChat.setLayoutManager(layoutManager);
        activity.viewDatabinding.recycleViewChat.setItemAnimator(new DefaultItemAnimator());
        activity.viewDatabinding.recycleViewChat.setRefreshingColorResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimaryLight, R.color.colorAccent);
    }

    @Override
    protected void initView() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new ChatActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    @Override
    public void clickFace(View view) {
        // isShown also requires every ancestor to be visible. With the panel showing, it is hidden
        // and the keyboard returns; otherwise the keyboard is hidden first and then the panel is
        // shown.
        if (viewDatabinding.llFace.isShown()) {
            showInputMethod();
        } else {
            hideInputMethod();
            viewDatabinding.llFace.setVisibility(View.VISIBLE);
        }
    }

    private void hideInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(viewDatabinding.etContent.getWindowToken(), 0);
    }

    private void showInputMethod() {
        viewDatabinding.llFace.setVisibility(View.GONE);
        // The panel is already gone; the keyboard request for etContent runs 80 ms later on
        // mHander.
        mHander.postDelayed(() -> inputMethodManager.showSoftInput(viewDatabinding.etContent, 0), 80);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Bridge methods that let the static aroundBody methods reach the base-class onCreate and
     * initView, which they cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void super$initView() {
        super.initView();
    }
}
