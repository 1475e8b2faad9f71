/*
 * Binding property ids; 0, named _all, is the only id defined here.
 */
package com.renvanor.smd;

public class BR {
  public static final int _all = 0;
}
