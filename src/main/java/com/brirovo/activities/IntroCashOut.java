package com.brirovo.activities;

/**
 * Holds whether the cash-out intro is pending; ActivityCashOut clears it once the cash-out screen
 * has opened.
 */
public class IntroCashOut {
    public static boolean flag_cash_out = false;
}
