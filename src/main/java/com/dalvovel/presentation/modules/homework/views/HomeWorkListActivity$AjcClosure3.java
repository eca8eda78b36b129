package com.dalvovel.presentation.modules.homework.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeWorkListActivity$AjcClosure3 extends AroundClosure {
  public HomeWorkListActivity$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    ((HomeWorkListActivity) state[0]).initViewBody((JoinPoint) state[1]);
    return null;
  }
}
