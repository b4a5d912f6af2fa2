/*
 * Declares a single int constant, _all, with the value zero.
 */
package com.Selvatia.TalkingTextB2b;

public class BR {
  public static final int _all = 0;
}
