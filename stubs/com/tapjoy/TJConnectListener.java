// Stand-in for the Tapjoy SDK (com.tapjoy), compile-only: it connects, but placements have no content.
package com.tapjoy;

public interface TJConnectListener {

    void onConnectSuccess();

    void onConnectFailure();
}
