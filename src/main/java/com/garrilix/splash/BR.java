/*
 * Integer ids that bindings compare in setVariable and pass to notifyPropertyChanged.
 * ActivityMainBindingImpl accepts only viewModel (9), and it reports that same id when the model
 * changes.
 */
package com.garrilix.splash;

/**
 * Binding variable ids. A name has the same id in every module of the app and in BindingIds, and
 * no two names share an id except _all and all (0, every property).
 */
public class BR {
  public static final int _all = 0;
  public static final int all = 0;
  public static final int index = 1;
  public static final int adSelected = 2;
  public static final int presenter = 3;
  public static final int listener = 4;
  public static final int loading = 5;
  public static final int weather = 6;
  public static final int fragment = 7;
  public static final int model = 8;
  /**
   * This is also 9 in BindingVariables, which matches the shared-id rule above.
   */
  public static final int viewModel = 9;
  public static final int url = 10;
  public static final int title = 11;
  public static final int type = 12;
  public static final int state = 13;
  public static final int proxyClick = 14;
  public static final int toolViewModel = 15;
  public static final int airQualityViewModel = 16;
  public static final int clickProxy = 17;
}
