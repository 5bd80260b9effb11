// Stand-in for the IronSource SDK (com.ironsource.mediationsdk), compile-only: the targeting segment.
package com.ironsource.mediationsdk;

public class IronSourceSegment {

    public void setAge(int age) {
    }

    public void setGender(String gender) {
    }
}
