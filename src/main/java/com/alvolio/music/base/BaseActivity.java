/*
 * Base activity for the app's screens; it implements IBaseView so models can drive a shared
 * progress dialog and toasts. onCreate runs a fixed template: initContentView sets the layout,
 * then the activity registers on the event bus, is bound by ButterKnife and is added to the
 * AppManager stack, then initPresenter, initData, initView (which installs the toolbar as the
 * action bar) and initEvent run before the action bar is configured. One lazily built progress
 * dialog is reused across calls. Cancelling it clears the network requests tagged with this
 * activity. onDestroy undoes the registrations.
 */
package com.alvolio.music.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.alvolio.music.AppManager;
import com.alvolio.music.common.net.OkHttpNetCenter;
import com.alvolio.music.event.BusProvider;
import com.alvolio.music.utils.CommonUtils;
import com.alvolio.music.utils.Toast;
import com.fenbevel.router.R;
import com.dalvovel.presentation.common.views.MyToolBar;
import com.dalvovel.utils.StringUtils;

/**
 * 应用中所有BaseActivity都必须继承的基Activity
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    /**
     * log tag
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 修改了学校后刷新，再每个activity里面修改
     */
    protected static final int MODIFY_SCHOOL = 100;

    /**
     * This class never assigns it; it is only exposed through getType.
     */
    protected int type;

    protected ActionBar mActionBar;



    /** toast */
    protected Toast mToast;

    /** fragment manager */
    protected FragmentManager fragmentManager;

    /**
     * Null until the first showProgress call creates it, and reused after that, so hideProgress
     * must check for null.
     */
    protected ProgressDialog mProgressDialog;

    /**
     * Set through setLoginOther; StudentBaseActivity reads it on resume to decide whether to show
     * the remote-login hint.
     */
    protected boolean isLoginOther = false;

    /** 界面是否已暂停 */
    protected boolean isPaused = false;

    public int getType() {
        return type;
    }

    /**
     * Hook that does nothing here; subclasses override it to wire a testing fragment at the given
     * index.
     */
    protected void setFunctionsForFragment(BaseTestingFragment fragment, int fragmentIndex) {

    }

    /**
     * Stores the flag first, then runs otherLogin.
     */
    public void setLoginOther(boolean loginOther) {
        isLoginOther = loginOther;
        otherLogin();
    }

    /**
     * While true, every ACTION_DOWN touch is passed to CommonUtils.hideKeyboard; a subclass sets
     * it to false to keep the keyboard up.
     */
    public boolean isNeedHide = true;

    /**
     * Must call setContentView, because it runs before ButterKnife.bind and before initView looks
     * up the toolbar.
     */
    protected abstract void initContentView();

    protected abstract void initEvent();

    /**
     * Assigned in initView; stays null when the layout has no toolbar view.
     */
    protected MyToolBar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to exist before binding and view lookups, so this call stays first after
        // super.
        initContentView();

        // Paired with unregister in onDestroy; keep both so the bus does not go on holding a
        // destroyed activity.
        BusProvider.getBusInstance().register(this);
        ButterKnife.bind(this);

        // The AppManager stack is what showToast(String) consults to find the foreground activity;
        // the entry is removed in onDestroy.
        AppManager.getAppManager().addActivity(this);
        fragmentManager = getSupportFragmentManager();
        // Runs before initData, so data loading can use the presenter.
        initPresenter();

        initData();
        initView();
        initEvent();
        // On API 19 and above the toolbar fits system windows, which pads it below the status bar;
        // on older versions fitting is turned off.
        if (mToolbar != null && Build.VERSION.SDK_INT >= 19) {
            mToolbar.setFitsSystemWindows(true);
        } else if (mToolbar != null) {
            mToolbar.setFitsSystemWindows(false);
        }

        // Read after initView, because initView calls setSupportActionBar; this way the
        // toolbar-backed bar is returned whenever the layout has a toolbar.
        mActionBar = getSupportActionBar();
        if(hasActionBar()) {
            initActionBar(mActionBar);
        }
    }


    /**
     * Hook called after the user cancels the progress dialog and its pending requests have been
     * cleared.
     */
    protected void onProgressDismiss() {
    }

    /**
     * Reinstalled on every showProgress call, so the listener always refers to this activity.
     */
    private void initDialogEvent() {
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Drops the requests queued under this activity, so cancelling the dialog also
                // abandons the network work it was waiting on.
                OkHttpNetCenter.getInstance().clearRequestQueue(BaseActivity.this);
                onProgressDismiss();
            }
        });
    }

    /**
     * Empty hook; it runs after initPresenter and before initView.
     */
    protected void initData(){
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts as back; the event is still passed to super afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public abstract void initPresenter();

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume and set on pause; the showToast methods use it to suppress toasts
        // while the screen is not in the foreground.
        isPaused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        // Pending requests are dropped and the stack and bus entries removed before
        // super.onDestroy. hideProgress dismisses a dialog that is still showing before the window
        // goes away.
        OkHttpNetCenter.getInstance().clearRequestQueue(this);
        AppManager.getAppManager().removeActivity(this);
        BusProvider.getBusInstance().unregister(this);
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * Defaults to false, which makes initActionBar hide the logo, the title and the up button;
     * return true to leave the bar unchanged.
     */
    protected boolean hasBackButton() {
        return false;
    }

    /**
     * Returning false skips initActionBar entirely and makes setActionBarTitle do nothing.
     */
    protected boolean hasActionBar(){
        return true;
    }

    //如果条件允许 建议在custom layout形式的actionbar
    protected void initActionBar(ActionBar actionBar) {
        // When hasBackButton is true nothing is changed here, so the bar keeps its default display
        // options.
        if (actionBar != null && !hasBackButton()) {
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
    }

    /*设置标题*/
    public void setActionBarTitle(int resId) {
        // A resId of 0 is ignored, so the current title stays.
        if (resId != 0) {
            setActionBarTitle(getString(resId));
        }
    }

    public void setActionBarTitle(String title) {
        // A null or empty title falls back to the app name.
        if (StringUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        if (hasActionBar() && mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

    protected int getActionBarTitle() {
        return R.string.app_name;
    }


    protected void initView() {
        // Uses the presentation module's toolbar id; the cast requires that view to be a
        // MyToolBar.
        mToolbar = (MyToolBar) findViewById(com.dalvovel.presentation.R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setBackgroundResource(com.dalvovel.presentation.R.mipmap.status_toolbar_bg);
            setSupportActionBar(mToolbar);

        }

    }



    @Override
    public void showProgress(boolean flag, String message) {

        // The flag sets cancelability, and both it and the message are applied on every call. For
        // example, showProgress() becomes showProgress(true) and then showProgress(true, ""),
        // which gives a cancelable dialog with an empty message.
        if (mProgressDialog == null) {

            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(flag);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(message);

        } else {
            mProgressDialog.setCancelable(flag);
            mProgressDialog.setMessage(message);
        }

        initDialogEvent();

        mProgressDialog.show();

    }

    @Override
    public void showProgress(String message) {
        showProgress(true, message);
    }

    @Override
    public void showProgress() {
        showProgress(true);
    }

    @Override
    public void showProgress(boolean flag) {
        showProgress(flag, "");
    }

    @Override
    public void hideProgress() {
        // Does nothing when no dialog has been created yet or when it is already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(int resId) {
        // The resource variant only checks isPaused; unlike the String variant, it does not check
        // isFinishing or whether this is the front activity.
        if (isPaused) {
            return;
        }
        mToast = Toast.makeText(this, getString(resId), 0);
        mToast.show();
    }


    @Override
    public void showToast(String msg) {
        if (isPaused || isFinishing()) {
            return;
        }
        //只在当前最前面的Activity中显示
        String name = AppManager.getAppManager().currentActivity().getClass().getName();
        if (!name.equals(getClass().getName())) {
            return;
        }
        mToast = Toast.makeText(this, msg, 0);
        mToast.show();
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public <T extends BaseEvent> void sendEvent(T event) {
        // Posts on the same bus this activity registered with in onCreate, so every registered
        // subscriber can receive the event.
        BusProvider.getBusInstance().post(event);
    }


    /**
     * description:
     *
     * @param cls 目标Activity
     * @param <T> 目标Activity的子类. 强转为子类对象避免错误的目标Activity.
     */
    protected <T extends BaseActivity> void toActivity(Class<T> cls) {

        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }


    protected <T extends BaseActivity> void toActivityForResult(Class<T> cls, int requestCode) {

        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    protected <T extends BaseActivity> void toActivityForResult(Class<T> cls, Bundle bundle, int requestCode) {

        Intent intent = new Intent(this, cls);
        // The bundle is nested under the extra key "bundle"; the started activity reads it with
        // getBundleExtra("bundle"). The service helpers use the same key.
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds an explicit intent for the class and passes it to the framework's
     * startService(Intent) overload.
     */
    protected void startService(Class serviceClz) {
        Intent intent = new Intent(this, serviceClz);
        startService(intent);
    }


    protected void startService(Class serviceClz, Bundle bundle) {
        Intent intent = new Intent(this, serviceClz);
        intent.putExtra("bundle", bundle);
        startService(intent);
    }

    protected void stopService(Class serviceClz) {
        Intent intent = new Intent(this, serviceClz);
        stopService(intent);
    }


    /**
     * description:
     *
     * @param cls 目标Activity
     * @param <T> 目标Activity的子类. 强转为子类对象避免错误的目标Activity.
     */
    protected <T extends BaseActivity> void toActivity(Class<T> cls, Bundle bundle) {

        Intent intent = new Intent(this, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    /**
     * 各种异地登录
     */
    public void showHint() {
        otherLogin();
    }

    private void otherLogin() {

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, and the event always goes on to super, so hiding the
        // keyboard never consumes the touch.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isNeedHide) {
                    View view = getCurrentFocus();
                    // getCurrentFocus may return null when no view has focus; CommonUtils decides
                    // from the event and the view whether to hide the keyboard.
                    CommonUtils.hideKeyboard(ev, view, this);//调用方法判断是否需要隐藏键盘
                }
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }




}
