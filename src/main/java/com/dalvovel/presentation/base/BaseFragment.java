/*
 * Generic base DialogFragment that builds its view in onCreateView in a fixed order: inflate the
 * binding, initData, initVms, setViewModel2Binding, initView. The fragment registers on RxBus for
 * the span from onCreate to onDestroy. Progress, toasts, alerts and close are forwarded to the
 * host BaseActivity kept from onAttach; only the no-cancel dialog methods use a dialog of the
 * fragment's own.
 */
package com.dalvovel.presentation.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.hwangjr.rxbus.RxBus;
import com.tapadoo.alerter.Alerter;

/**
 * Fragment 基类 (MVVM): 绑定布局 getLayoutId, 创建 ViewModel (initVms), 交给绑定
 * (setViewModel2Binding), 初始化界面 (initView); 数据 (initData) 最先读. 提示和跳转交给所在的 BaseActivity.
 */
public abstract class BaseFragment<VM extends BaseViewModel, B extends ViewDataBinding> extends DialogFragment
        implements IBaseView, IBaseFragment, DefaultSubscriberOnView.OnNetUnAccessableListener {
    protected final String TAG = getClass().getSimpleName();

    protected VM viewModel;
    protected B viewDatabinding;
    /**
     * Set in onAttach; it stays null before attach, and most forwarding methods below call it
     * without a null check.
     */
    protected BaseActivity mActivity;
    protected ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }

    /** 和 Activity 一样在 RxBus 上登记, 接收 @Subscribe 的事件 */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events stop reaching the fragment once it is
        // destroyed.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        viewDatabinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // 先读参数/本地数据: ScoreReportFragment、VerticalFragment、作业各题的 initVms/initView 都用到 initData 的结果
        initData();
        // The ViewModel is created on every view creation, which also happens after the view is
        // recreated.
        initVms();
        setViewModel2Binding();
        initView();
        return viewDatabinding.getRoot();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }

    public B getViewDatabinding() {
        return viewDatabinding;
    }

    @Override
    public void onNetUnAccessable() {
    }

    public void toActivity(Class<?> clz) {
        toActivity(clz, null);
    }

    public void toActivity(Class<?> clz, Bundle bundle) {
        // Uses the same "bundle" extra key as BaseActivity.toActivity, so targets read it the same
        // way; no flags can be passed.
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    /** 不可取消的进度框 */
    public void showProgressDialogNoCancle() {
        if (mProgressDialog == null) {
            // Created with the host Activity as its context, so it must run after onAttach.
            mProgressDialog = new ProgressDialog(mActivity);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // Shares the host's dialog, so a fragment and its Activity showing progress see the same
        // dialog.
        mActivity.showProgress();
    }

    @Override
    public void showProgress(String msg) {
        mActivity.showProgress(msg);
    }

    @Override
    public void hideProgress() {
        // Only hideProgress checks for a missing host, so it can run after detach without a crash.
        if (mActivity != null) {
            mActivity.hideProgress();
        }
    }

    @Override
    public void showProgress(boolean visibleForever) {
        mActivity.showProgress(visibleForever);
    }

    @Override
    public void showProgress(boolean visibleForever, String msg) {
        mActivity.showProgress(visibleForever, msg);
    }

    @Override
    public void showToast(String msg) {
        mActivity.showToast(msg);
    }

    @Override
    public void showToast(int strId) {
        mActivity.showToast(strId);
    }

    @Override
    public void close() {
        // Finishes the whole host Activity, not just this fragment.
        mActivity.finish();
    }

    @Override
    public Alerter showSuccessAlert(String pTitle, String pContent) {
        return mActivity.showSuccessAlert(pTitle, pContent);
    }

    @Override
    public Alerter showErrorAlert(String pTitle, String pContent) {
        return mActivity.showErrorAlert(pTitle, pContent);
    }

    @Override
    public Alerter showDefaultAlert(String pTitle, String pContent) {
        return mActivity.showDefaultAlert(pTitle, pContent);
    }
}
