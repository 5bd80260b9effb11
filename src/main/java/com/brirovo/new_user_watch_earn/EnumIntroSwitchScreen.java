package com.brirovo.new_user_watch_earn;

/**
 * Sent as the "SwitchScreen" extra to GetYooBuxScreen to choose the next intro step.
 */
public enum EnumIntroSwitchScreen {
    EarnFaster,
    RunCycle,
    CPIOffer,
    StayYoobuxScreen,
    GETDEALS,
    NativeX
}
