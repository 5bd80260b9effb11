// Stand-in for the AppLovin SDK (com.applovin), compile-only: it serves no ads, and loads answer "no fill".
package com.applovin.sdk;

public class AppLovinSdkSettings {
}
