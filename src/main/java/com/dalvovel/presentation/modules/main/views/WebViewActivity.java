/*
 * Shows a web page whose address comes from the launching intent, and takes transient audio focus
 * while the activity is paused. initView, initVms and onPause each hand a join point and a closure
 * to ActivityLifecycleAspect, and their real steps live in the matching AroundBody methods.
 * initVmsAroundBody must run before initViewAroundBody, because it sets the url that the page load
 * reads. audioManager and listener are created in initViewAroundBody and then shared by onPause,
 * onResume and onDestroy.
 */
package com.dalvovel.presentation.modules.main.views;

import android.media.AudioManager;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityWebViewBinding;
import com.dalvovel.presentation.modules.main.vms.WebViewVm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WebViewActivity extends BaseActivity<WebViewVm, ActivityWebViewBinding> {
    /**
     * Each wrapped method has one description, built once in the static block and reused on every
     * call.
     */
    private static JoinPoint.StaticPart initViewPart;
    private static JoinPoint.StaticPart initVmsPart;
    private static JoinPoint.StaticPart onPausePart;
    private String url;

    // Join point descriptions for the methods routed through ActivityLifecycleAspect
    static {
        Factory factory = new Factory("WebViewActivity.java", WebViewActivity.class);
        initViewPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.main.views.WebViewActivity", "",
                "", "", "void"), 24);
        initVmsPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.main.views.WebViewActivity", "",
                "", "", "void"), 57);
        onPausePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onPause", "com.dalvovel.presentation.modules.main.views.WebViewActivity", "",
                "", "", "void"), 73);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        try {
            // The activity is both the executing object and the target, and the closure carries it
            // with the join point so the aspect can reach the body.
            JoinPoint point = Factory.makeJP(initViewPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new WebViewActivityInitViewClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // Checked throwables from the aspect escape unchanged, and the leading throw tells the
            // compiler the method ends here.
            throw rethrow(undeclared);
        }
    }

    void initViewAroundBody(JoinPoint point) {
        super.initView();
        WebSettings ws = viewDatabinding.webView.getSettings();
        ws.setJavaScriptEnabled(true);
        //设置是否应该支持使用其屏幕缩放控件和手势缩放
        ws.setSupportZoom(false);
        //设置此属性，可任意比例缩放
        ws.setBuiltInZoomControls(false);
        //不显示webview缩放按钮
        ws.setDisplayZoomControls(false);
        //页面加载缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //是否允许webview使用File协议聚
        ws.setAllowFileAccess(true);
        //允许JS自动打开窗口
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        //自动加载图片
        ws.setLoadsImagesAutomatically(true);
        //支持编码
        ws.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        viewDatabinding.webView.setWebViewClient(new WebViewClient());
        //加载需要显示的网页
        viewDatabinding.webView.loadUrl(url);
        // onPause uses audioManager without a null check, so it relies on this method having run,
        // while onResume and onDestroy check for null.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);//使用AUDIO_SERVICE
        listener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(final int focusChange) {
                Log.d(TAG, "onAudioFocusChange: " + focusChange);
            }
        };
    }

    @Override
    protected void initVms() {
        try {
            JoinPoint point = Factory.makeJP(initVmsPart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new WebViewActivityInitVmsClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void initVmsAroundBody(JoinPoint point) {
        viewModel = new WebViewVm(this);
        // The intent must carry a Bundle extra named "bundle". Without it getBundleExtra returns
        // null and getString throws.
        url = getIntent().getBundleExtra("bundle").getString("url");
    }

    @Override
    protected void setViewModel2Binding() {
        viewDatabinding.setVm(viewModel);
    }

    AudioManager audioManager;
    AudioManager.OnAudioFocusChangeListener listener;
    @Override
    protected void onPause() {
        try {
            JoinPoint point = Factory.makeJP(onPausePart, this, this);
            ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
            Object[] os = {this, point};
            aspect.activityLifecycleJoinPoint(new WebViewActivityOnPauseClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    void onPauseAroundBody(JoinPoint point) {
        super.onPause();
        //请求音频焦点
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            // Tries up to 10 times to get transient focus on the music stream and stops at the
            // first grant. If all 10 tries are refused, the activity stays paused without focus.
            for (int i = 0; i < 10; i++) {
                if (audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d(TAG, "I get Audio right: ");
                    break;
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (audioManager != null) {
            // Returns the focus taken in onPause so that other audio can resume while the page is
            // visible.
            audioManager.abandonAudioFocus(listener);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases focus before the base teardown, which covers an activity destroyed after a
        // pause with no resume in between.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
        super.onDestroy();
    }

    // Rethrows any throwable unchecked, so the aspect's checked exceptions pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so no cast happens at runtime and the
        // original throwable is thrown as it is.
        throw (T) thrown;
    }
}
