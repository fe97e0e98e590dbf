/*
 * Holds the single string resource ID, for the library's app name.
 */
package com.wellevo.library.scan;

public final class R$string {

  private R$string() { }

  public static int app_name = 2131558452;
}
