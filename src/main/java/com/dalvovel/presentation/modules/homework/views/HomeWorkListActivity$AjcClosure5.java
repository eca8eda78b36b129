package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeWorkListActivity$AjcClosure5 extends AroundClosure {
  public HomeWorkListActivity$AjcClosure5(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeWorkListActivity.initVmsBody((HomeWorkListActivity) state[0], (JoinPoint) state[1]);
    return null;
  }
}
