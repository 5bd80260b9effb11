// Stand-in for the Tapjoy SDK (com.tapjoy), compile-only: it connects, but placements have no content.
package com.tapjoy;

public interface TJPlacementListener {

    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, String error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);
}
