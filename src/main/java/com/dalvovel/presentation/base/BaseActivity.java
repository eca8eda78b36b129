/*
 * Generic base Activity that runs the binding setup in a fixed order in onCreate: inflate the
 * layout through DataBindingUtil, let the subclass create its ViewModel, hand it to the binding,
 * then build the views. It also implements IBaseView with a single lazily created ProgressDialog,
 * Toasts and colored Alerter banners. It collects Rx subscriptions and cancels them all in
 * onDestroy. Navigation helpers place any extras under the key "bundle".
 */
package com.dalvovel.presentation.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.common.DefaultSubscriberOnView;
import com.tapadoo.alerter.Alerter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类 (MVVM): 绑定布局 getContentLayoutId, 创建 ViewModel (initVms), 把它交给绑定
 * (setViewModel2Binding), 再初始化界面 (initView); 布局里 id 为 toolbar 的 Toolbar 作为 ActionBar.
 *
 * @param <VM> ViewModel
 * @param <B>  布局的绑定类; 布局不是绑定布局时为 null
 */
public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity
        implements IBaseView, DefaultSubscriberOnView.OnNetUnAccessableListener {
    /**
     * The runtime subclass's simple name, so log tags name the concrete screen.
     */
    protected final String TAG = getClass().getSimpleName();

    protected VM viewModel;
    protected B viewDatabinding;
    protected Toolbar mToolbar;
    protected ProgressDialog mProgressDialog;
    /**
     * Collects work added through addSubscription; it is unsubscribed in onDestroy and never
     * reused after that.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Called after the binding exists, so a subclass can build its ViewModel with the binding in
     * hand.
     */
    protected abstract void initVms();

    protected abstract int getContentLayoutId();

    /**
     * Runs after initVms, so viewModel is already set; it typically puts viewModel into
     * viewDatabinding.
     */
    protected abstract void setViewModel2Binding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns null for a layout without a layout tag, which leaves viewDatabinding null for
        // the subclass.
        viewDatabinding = DataBindingUtil.setContentView(this, getContentLayoutId());
        initVms();
        setViewModel2Binding();
        // Runs last, so subclass view code can use both the binding and the ViewModel.
        initView();
    }

    /** 子类先调用 super.initView() */
    protected void initView() {
        // Null when the layout has no view with the id toolbar, and then no action bar is set up.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // Subclasses can override hasActionBar() to keep a toolbar in the layout without making it
        // the action bar.
        if (mToolbar != null && hasActionBar()) {
            setSupportActionBar(mToolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
                // The title is hidden and the home arrow shown; a tap on it reaches
                // onOptionsItemSelected as android.R.id.home.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    protected boolean hasActionBar() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the home/up arrow by behaving like the back key instead of navigating up to a
        // parent screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** 把授权结果交给 PermissionsManager, 等待授权的操作随即执行 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, requests made through PermissionsManager would never get their
        // grant or deny result.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public B getViewDatabinding() {
        return viewDatabinding;
    }

    /**
     * Null is ignored, so a method that returns no Subscription can be passed in directly.
     */
    public void addSubscription(Subscription subscription) {
        if (subscription != null) {
            mSubscriptions.add(subscription);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests so their callbacks do not reach views that are being destroyed.
        mSubscriptions.unsubscribe();
        // Dismisses any open dialog before the window goes away.
        hideProgress();
        super.onDestroy();
    }

    /**
     * No-op default; subclasses override it to react when DefaultSubscriberOnView finds no
     * network.
     */
    @Override
    public void onNetUnAccessable() {
    }

    public void toActivity(Class<?> clz) {
        toActivity(clz, null);
    }

    public void toActivity(Class<?> clz, Bundle bundle) {
        toActivity(clz, bundle, new int[0]);
    }

    /**
     * Extras are nested under the key "bundle", so the target must call getBundleExtra("bundle");
     * each flag in flags is ORed in with addFlags.
     */
    public void toActivity(Class<?> clz, Bundle bundle, int... flags) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        for (int flag : flags) {
            intent.addFlags(flag);
        }
        startActivity(intent);
    }

    /**
     * Starts the target with no extras and no flags, the same as toActivity(clz).
     */
    public void toActivityIntent(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    @Override
    public void showProgress() {
        showProgress(false, null);
    }

    @Override
    public void showProgress(String msg) {
        showProgress(false, msg);
    }

    @Override
    public void showProgress(boolean visibleForever) {
        showProgress(visibleForever, null);
    }

    /**
     * With visibleForever true, back or an outside tap cannot cancel the dialog; hideProgress()
     * must close it.
     */
    @Override
    public void showProgress(boolean visibleForever, String msg) {
        // Skipped while finishing, since showing a dialog on a dying window can fail.
        if (isFinishing()) {
            return;
        }
        // One dialog per Activity is created on first use and reused, so repeated calls update one
        // dialog rather than stacking new ones.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setCancelable(!visibleForever);
        // null becomes "", which keeps a message from an earlier call from staying on screen.
        mProgressDialog.setMessage(msg == null ? "" : msg);
        mProgressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int strId) {
        Toast.makeText(this, strId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public Alerter showSuccessAlert(String pTitle, String pContent) {
        // Success, error and default banners differ only in background color, from colorPrimary,
        // score_big_red and colorAccent.
        return Alerter.create(this).setTitle(pTitle).setText(pContent).setBackgroundColor(R.color.colorPrimary).show();
    }

    @Override
    public Alerter showErrorAlert(String pTitle, String pContent) {
        return Alerter.create(this).setTitle(pTitle).setText(pContent).setBackgroundColor(R.color.score_big_red).show();
    }

    @Override
    public Alerter showDefaultAlert(String pTitle, String pContent) {
        return Alerter.create(this).setTitle(pTitle).setText(pContent).setBackgroundColor(R.color.colorAccent).show();
    }
}
