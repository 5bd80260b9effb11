/*
 * Static counters and flags shared app-wide; counts start at zero, flags at false.
 */
package com.brirovo.navigation_drawer;

public class MenuItemDynamicData {
    public static int newTickeCount = 0;
    public static int goOnDET_TicketCount = 0;
    public static int pendingTicketCount_FutureDraw = 0;
    public static boolean yooGamesFolder = false;
    public static boolean isShowOldTicketFolder = false;
}
