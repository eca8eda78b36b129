package com.alvolio.music.base;

/**
 * 承载 Fragment 的 Activity 基类，流程与 BaseActivity 相同。
 */
public abstract class BaseFragmentActivity extends BaseActivity {
}
