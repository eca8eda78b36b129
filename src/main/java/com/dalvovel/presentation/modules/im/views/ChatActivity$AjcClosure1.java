/*
 * Carries the onCreate call that ChatActivity packs as {activity, bundle, join point}; run ignores
 * its argument, unpacks the stored state in that order and invokes onCreate_aroundBody0.
 */
package com.dalvovel.presentation.modules.im.views;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure1 extends AroundClosure {
  public ChatActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    ChatActivity.onCreate_aroundBody0((ChatActivity) state[0],(Bundle) state[1],(JoinPoint) state[2]);
    return null;
  }
}
