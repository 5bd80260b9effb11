/*
 * Tags the screen a flow started from; the drawer sends FROM_SLIDER to login.
 */
package com.brirovo.new_user_watch_earn;

public enum BackScreenEnum {

    FROM_HOME,
    FROM_CASHOUT,
    FROM_SLIDER,
    FROM_INVITE_FRIEND
}
