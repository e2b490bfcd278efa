package com.torrelia.prompttone;

/**
 * Binding variable ids of this module's data-binding layouts and of the bindable properties of
 * its beans, as the data binding compiler generates them: 0 is every property, then one id per
 * bindable name in name order.
 */
public class BR {
  public static final int _all = 0;

  /** The bindings' change handlers compare against this name for "every property changed". */
  public static final int all = _all;

  public static final int hidden = 1;

  public static final int itemClick = 2;

  public static final int recordingStatu = 3;

  public static final int text = 4;

  public static final int title = 5;

  public static final int handler = 6;

  public static final int name = 7;
}
