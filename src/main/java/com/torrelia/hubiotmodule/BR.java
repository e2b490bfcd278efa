package com.torrelia.hubiotmodule;

/**
 * Binding variable ids of this module's data-binding layouts, as the data binding compiler
 * generates them: 0 is every property, then one id per bindable name in name order.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int apDevice = 2;

  public static final int apState = 3;

  public static final int cardView = 4;

  public static final int context = 5;

  public static final int deviceId = 6;

  public static final int dirdDetails = 7;

  public static final int directConnectBean = 8;

  public static final int downloadStatus = 9;

  public static final int downloadStatusVisible = 10;

  public static final int downloadVisible = 11;

  public static final int firmwareVersion = 12;

  public static final int model = 13;

  public static final int name = 14;

  public static final int presenter = 15;

  public static final int selectStatus = 16;

  public static final int sendLogActivity = 17;

  public static final int sendLogListModel = 18;

  public static final int timeSelectActivity = 19;

  public static final int viewModel = 20;
}
