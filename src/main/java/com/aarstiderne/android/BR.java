package com.aarstiderne.android;

/**
 * What the data binding compiler generates for the app: the binding variable ids that the
 * code reads, with the values the DataBinderMapperImpl gives them.
 */
public class BR {
  /**
   * 0 is the id that notifies a change to every property.
   */
  public static final int _all = 0;
  public static final int viewModel = 16;
}
