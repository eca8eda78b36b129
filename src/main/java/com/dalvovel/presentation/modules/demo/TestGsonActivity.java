/*
 * Demo screen that binds a TestGsonVm to the activity_test_gson layout. onCreate, initVms and
 * initView do not run their bodies directly: each builds a JoinPoint from a static part prepared
 * when the class loads, packs this, its arguments and the point into a matching closure, and hands
 * it to ActivityLifecycleAspect, which reaches the static *_aroundBody method through the
 * closure's run. Anything thrown along the way is rethrown unchanged. The onCreate body calls
 * BaseActivity's onCreate and then sets AppConfig.BASIC.
 */
package com.dalvovel.presentation.modules.demo;

import android.os.Bundle;

import com.dalvovel.aoplibrary.aspect.ActivityLifecycleAspect;
import com.dalvovel.app.AppConfig;
import com.dalvovel.presentation.R;
import com.dalvovel.presentation.base.BaseActivity;
import com.dalvovel.presentation.databinding.ActivityTestGsonBinding;
import com.dalvovel.presentation.modules.demo.vms.TestGsonVm;
import com.dalvovel.utils.AuthorHelper;
import com.dalvovel.utils.MD5;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 测试Gson
 */
public class TestGsonActivity extends BaseActivity<TestGsonVm, ActivityTestGsonBinding> {
	// 生命周期方法经AspectJ织入，由ActivityLifecycleAspect环绕执行
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	private static JoinPoint.StaticPart ajc$tjp_1 = null;
	private static JoinPoint.StaticPart ajc$tjp_2 = null;

	static {
		// Field initializers run in text order, so the null assignments above happen first and
		// this call then fills all three static parts before any JoinPoint is made from them.
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("TestGsonActivity.java", TestGsonActivity.class);
		// Each static part describes a method execution of onCreate, initVms or initView so the
		// aspect can identify which lifecycle method it is wrapping.
		ajc$tjp_0 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "onCreate", "com.dalvovel.presentation.modules.demo.TestGsonActivity",
						"android.os.Bundle", "savedInstanceState", "", "void"), 17);
		ajc$tjp_1 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "initVms", "com.dalvovel.presentation.modules.demo.TestGsonActivity", "", "",
						"", "void"), 23);
		ajc$tjp_2 = factory.makeSJP("method-execution",
				factory.makeMethodSig("4", "initView", "com.dalvovel.presentation.modules.demo.TestGsonActivity", "", "",
						"", "void"), 39);
	}

	static final void onCreate_aroundBody0(TestGsonActivity activity, Bundle savedInstanceState, JoinPoint point) {
		// A static method cannot call super.onCreate, so the private super$onCreate helper exposes
		// it for this body.
		activity.super$onCreate(savedInstanceState);

		// Builds the basic value from a fixed account and the MD5 of a fixed password, after the
		// base onCreate has run.
		AppConfig.BASIC = AuthorHelper.createBasicValue("ACCOUNT_PLACEHOLDER", MD5.getMD5Code("PASSWORD_PLACEHOLDER"));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
			ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
			Object[] os = {this, savedInstanceState, point};
			// The array order here must match the state indices read in
			// TestGsonActivity$AjcClosure1.run.
			aspect.activityLifecycleJoinPoint(new TestGsonActivity$AjcClosure1(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final void initVms_aroundBody2(TestGsonActivity activity, JoinPoint point) {
		// Assigns the view model that setViewModel2Binding later hands to the binding.
		activity.viewModel = new TestGsonVm(activity);
	}

	@Override
	protected void initVms() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
			ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
			Object[] os = {this, point};
			aspect.activityLifecycleJoinPoint(new TestGsonActivity$AjcClosure3(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_test_gson;
	}

	@Override
	protected void setViewModel2Binding() {
		viewDatabinding.setTestGsonVm(viewModel);
	}

	/**
	 * Has no work of its own; calls to initView still pass through the aspect.
	 */
	static final void initView_aroundBody4(TestGsonActivity activity, JoinPoint point) {

	}

	@Override
	protected void initView() {
		try {
			JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
			ActivityLifecycleAspect aspect = ActivityLifecycleAspect.aspectOf();
			Object[] os = {this, point};
			aspect.activityLifecycleJoinPoint(new TestGsonActivity$AjcClosure5(os).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so any Throwable, checked or not, leaves
		// unwrapped; the RuntimeException return type only lets callers write throw rethrow(...),
		// since this never returns.
		throw (T) thrown;
	}

	/**
	 * Gives the static onCreate body a route to BaseActivity's onCreate.
	 */
	private void super$onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
