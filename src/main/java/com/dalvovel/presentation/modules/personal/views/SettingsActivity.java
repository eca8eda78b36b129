/*
 * Settings screen that sets the activity_settings layout and makes itself the click listener for
 * two rows bound by SettingsActivity$$ViewBinder. A click on rl_clear opens ClearMemoryActivity, a
 * click on rl_check opens CheckActivity, and any other id is ignored.
 */
package com.dalvovel.presentation.modules.personal.views;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alvolio.music.base.BaseActivity;
import com.dalvovel.presentation.R;

public class SettingsActivity extends BaseActivity implements View.OnClickListener{
	@Bind(R.id.rl_clear) RelativeLayout rl_clear;
	@Bind(R.id.rl_check) RelativeLayout rl_check;
	@Override
	public void initPresenter() {
		
	}
	
	@Override
	protected void initEvent() {
		// Needs both fields bound first; before binding they are null and this call throws.
		rl_check.setOnClickListener(this);
		rl_clear.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initContentView() {
		setContentView(R.layout.activity_settings);
		
	}
	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id){
			case R.id.rl_clear: toActivity(ClearMemoryActivity.class); break;
			case R.id.rl_check: toActivity(CheckActivity.class); break;
			default: break;
		}
	}

}
