package com.aarstiderne.android;

/**
 * What the data binding compiler generates for the app: the binding variable ids, as the
 * DataBinderMapperImpl names them.
 */
public class BR {
  public static final int _all = 0;
  public static final int addon = 1;
  public static final int addressViewModel = 2;
  public static final int campaign = 3;
  public static final int chefDetails = 4;
  public static final int clickListener = 5;
  public static final int component = 6;
  public static final int ingredient = 7;
  public static final int ingredientHolder = 8;
  public static final int isShown = 9;
  public static final int isVisible = 10;
  public static final int nutrition = 11;
  public static final int product = 12;
  public static final int qaItem = 13;
  public static final int recipeDetails = 14;
  public static final int shippingAddressViewModel = 15;
  public static final int viewModel = 16;
}
