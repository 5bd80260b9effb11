package com.brirovo.web_services;

/**
 * Held by GetYooBuxScreen as a field only; the video settings themselves come in
 * YooCoinInfo.VideosDetailsBean.
 */
public class VideosDetails {
}
