/*
 * Integer ids for bindable variable names, used as keys when a binding sets or reports a variable;
 * SimplePlaceholderBindingImpl.setVariable compares incoming ids against these constants.
 */
package com.base;

public class BR {
  /**
   * Zero is the id that stands for all properties at once, not for a single variable.
   */
  public static final int _all = 0;

  public static final int cancelText = 1;

  public static final int confirmText = 2;

  public static final int data = 3;

  public static final int expandable = 4;

  public static final int hasExistsProject = 5;

  public static final int header = 6;

  public static final int holder = 7;

  public static final int isShow = 8;

  public static final int listener = 9;

  public static final int message = 10;

  public static final int newThumbnail = 11;

  public static final int path = 12;

  public static final int project = 13;

  public static final int selections = 14;

  public static final int stateSelection = 15;

  public static final int title = 16;

  public static final int viewState = 17;

  public static final int vm = 18;
}
