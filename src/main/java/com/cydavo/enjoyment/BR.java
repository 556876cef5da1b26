/*
 * Declares one binding variable identifier, _all, with the value zero.
 */
package com.cydavo.enjoyment;

public class BR {
  public static final int _all = 0;
}
