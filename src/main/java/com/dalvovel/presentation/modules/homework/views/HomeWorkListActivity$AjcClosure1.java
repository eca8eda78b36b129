package com.dalvovel.presentation.modules.homework.views;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeWorkListActivity$AjcClosure1 extends AroundClosure {
  public HomeWorkListActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeWorkListActivity.onClickBody((HomeWorkListActivity) state[0], (View) state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
