package com.torrelia.scene_mode;

/**
 * Binding variable ids of this module's data-binding layouts and of the bindable properties of
 * its models (the data binding compiler's BR class). 0 is every property; model and viewModel
 * keep the ids that DataBinderMapperImpl's name lookup gives them.
 */
public class BR {
  public static final int _all = 0;

  public static final int model = 8;

  public static final int viewModel = 11;

  public static final int activity = 12;

  public static final int alarmOn = 13;

  public static final int divider = 14;

  public static final int header = 15;
}
