/*
 * Gives student-side fragments the same life cycle as BaseFragment, but on DialogFragment so a
 * subclass can be shown as a dialog, and with any FragmentActivity as host. Bus registration spans
 * onCreate to onDestroy, and the view is inflated and bound before the hooks run. The IBaseView
 * helpers share one reused progress dialog and a handle on the last toast, and extra launchers can
 * start a page from a caller-supplied activity.
 */
package com.alvolio.music.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alvolio.music.event.BusProvider;

/**
 * 学生端 Fragment 的基类（可作对话框显示）：加载 getLayoutId() 的布局、绑定 @Bind 控件，
 * 然后依次调用 initData、initView、initEvent。
 */
public abstract class StudentBaseFragment extends DialogFragment implements IBaseView {

    protected final String TAG = getClass().getSimpleName();

    /**
     * Stays null when the host is not a FragmentActivity, so subclasses must check it before use.
     */
    protected FragmentActivity mActivity;

    protected View rootView;

    private ProgressDialog mProgressDialog;

    private Toast mToast;

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void initEvent() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 与 BaseActivity 一样注册到总线，子类的 @Subscribe 方法才能收到事件
        BusProvider.getBusInstance().register(this);
    }

    @Override
    public void onDestroy() {
        // Paired with the register in onCreate, so the bus stops delivering to this fragment once
        // it is destroyed.
        BusProvider.getBusInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes first so @Bind fields are filled before any init hook reads them.
        ButterKnife.bind(this, rootView);
        // initData 先于 initView：控件初始化要用到取出的数据
        initData();
        initView();
        initEvent();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still showing when the view goes away, so it does not outlive
        // the fragment's screen.
        hideProgress();
    }

    protected void toActivity(Class<?> cls, Bundle bundle) {
        // getActivity() is the context here, so call this only while attached.
        Intent intent = new Intent(getActivity(), cls);
        // 参数放在 "bundle" 下，与 BaseActivity 一致
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    protected void toActivityFromDalvovel(Class<?> cls, Activity activity) {
        // Passes a null bundle, so the target finds a null "bundle" extra.
        toActivityFromDalvovel(cls, activity, null);
    }

    /**
     * 从宿主 activity 打开音乐模块的页面，参数同样放在 "bundle" 下。
     */
    protected void toActivityFromDalvovel(Class<?> cls, Activity activity, Bundle bundle) {
        // Starts from the given activity rather than getActivity(), so it does not depend on this
        // fragment being attached.
        Intent intent = new Intent(activity, cls);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showProgress(String message) {
        showProgress(true, message);
    }

    @Override
    public void showProgress(boolean flag) {
        // All the overloads end in the two-argument form: showProgress() becomes (true, "") and
        // showProgress("x") becomes (true, "x").
        showProgress(flag, "");
    }

    @Override
    public void showProgress(boolean flag, String message) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is built once and reused; outside-touch cancel stays off from creation, while
        // cancelable and message are reset on every call.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(flag);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setCancelable(flag);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(int resId) {
        if (getActivity() != null) {
            // getString needs an attached fragment, hence the check.
            showToast(getString(resId));
        }
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() == null) {
            return;
        }
        // Only the latest toast is kept, so cancelToast cancels that one and no earlier toast.
        mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            // Finishes the whole host activity, not just this fragment or dialog.
            getActivity().finish();
        }
    }

    @Override
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) {
        // Goes to every subscriber registered on the shared bus, not only this fragment.
        BusProvider.getBusInstance().post(event);
    }
}
