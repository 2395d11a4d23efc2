/*
 * Exposes a single integer id, viewState, as a static constant.
 */
package com.elvalia.croppylib;

public class BR {
  public static final int viewState = 17;
}
