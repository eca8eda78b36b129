/*
 * Carries {activity, join point} from ChatActivity.initView; run unpacks that stored state in
 * order and calls initView_aroundBody4 to set up the chat list.
 */
package com.dalvovel.presentation.modules.im.views;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure5 extends AroundClosure {
  public ChatActivity$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ChatActivity.initView_aroundBody4((ChatActivity) state[0],(JoinPoint) state[1]);
    return null;
  }
}
