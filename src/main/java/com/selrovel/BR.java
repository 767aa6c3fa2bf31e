/*
 * Holds two int constants, _all as 0 and peripheral as 1.
 */
package com.selrovel;

public class BR {
    public static final int _all = 0;
    public static final int peripheral = 1;
}
