// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), compile-only: it serves no ads, so nothing is ever ready or available.
package com.ironsource.mediationsdk.model;

public class Placement {
}
