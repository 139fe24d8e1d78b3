/*
 * A binding compares the id passed to setVariable against these constants to decide which of its
 * setters to call.
 */
package com.weather.appwidget;

/**
 * Binding variable ids of this module, equal to the app's BR ids of the same names. LiveData
 * changes arrive with field id 0, so limitLiveData is 0.
 */
public class BindingVariables {
  public static final int limitLiveData = 0;
  public static final int listener = 4;
  public static final int viewModel = 9;
  public static final int type = 12;
}
