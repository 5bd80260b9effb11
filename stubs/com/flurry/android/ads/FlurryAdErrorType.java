// Stand-in for the Flurry ads SDK (com.flurry.android.ads): the step at which an ad failed.
package com.flurry.android.ads;

public enum FlurryAdErrorType {FETCH, RENDER, CLICK}
