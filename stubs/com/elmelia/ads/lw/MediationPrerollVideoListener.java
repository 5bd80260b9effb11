// Stand-in for the ad network client's partner preroll callbacks (com.elmelia.ads.lw); no present
// partner reports preroll events.
package com.elmelia.ads.lw;

interface MediationPrerollVideoListener {
}
