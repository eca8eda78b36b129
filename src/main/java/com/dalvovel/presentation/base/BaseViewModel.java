/*
 * Base data-binding view model that keeps its view and derives a Context from it, so subclasses
 * can reach Android resources; it also declares two method marker annotations.
 */
package com.dalvovel.presentation.base;

import android.content.Context;
import android.databinding.BaseObservable;

import com.dalvovel.presentation.mappers.IEntity2Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:  ViewModel基类
 *
 * @param <T> 只能是BaseActivity或者BaseFragment
 *
 */
public abstract class BaseViewModel<T extends IBaseView> extends BaseObservable {
    /**
     * Uses the runtime subclass name, so each concrete view model logs under its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    protected Context mContext;

    protected IEntity2Model mapper;     //转换器

    public T t;

    /**
     * The view must be a BaseActivity or a BaseFragment; anything else, including null, fails both
     * instanceof checks and throws at construction.
     */
    public BaseViewModel(T t) {
        this.t = t;
        if (t instanceof BaseActivity) {
            mContext = (Context) t;
        } else if (t instanceof BaseFragment) {
            mContext = ((BaseFragment) t).getBaseActivity();
        } else {
            throw new RuntimeException("泛型T只能是BaseActivity或者BaseFragment");
        }
    }

    /**
     * Source retention means these markers are dropped at compile time and cannot be read by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    protected @interface BindView {
    }

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    protected @interface Command {
    }

}
