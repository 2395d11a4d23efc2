/*
 * Exposes a single integer id, viewState, as a static constant.
 */
package com.elvalia.aspectratiorecyclerviewlib;

public class BR {
  public static final int viewState = 17;
}
