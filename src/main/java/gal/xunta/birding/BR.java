/*
 * Gives each property name a distinct integer, numbered consecutively from zero in alphabetical
 * order.
 */
package gal.xunta.birding;

public class BR {
  /**
   * Zero goes to _all, which sorts before every other name.
   */
  public static final int _all = 0;

  public static final int body = 1;

  public static final int date = 2;

  public static final int image = 3;

  public static final int item = 4;

  public static final int position = 5;

  public static final int title = 6;

  public static final int vm = 7;

  public static final int zone = 8;
}
