/*
 * Binding variable ids; MeActivityLoginBindingImpl.setVariable sends id 1, vm, to setVm.
 */
package com.valdevan.m_me;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
