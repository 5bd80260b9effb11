/*
 * Tags that tell an ApiResponse callback which backend call an answer belongs to.
 */
package com.brirovo.web_services;

public enum ApiResponseEnum {
    login, register, home, yooCoinsInfo, logout, referral, launcher, promotion
}
