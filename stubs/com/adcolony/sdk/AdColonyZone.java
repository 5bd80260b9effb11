// Stand-in for the AdColony SDK (com.adcolony.sdk): an ad zone, reported when it has no ad.
package com.adcolony.sdk;

public class AdColonyZone {
    AdColonyZone() {
    }
}
