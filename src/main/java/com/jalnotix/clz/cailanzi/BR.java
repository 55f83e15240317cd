/*
 * Assigns fixed integer ids to the names model and telephone, with _all as zero.
 */
package com.jalnotix.clz.cailanzi;

public class BR {
  public static final int _all = 0;

  public static final int model = 1;

  public static final int telephone = 2;
}
