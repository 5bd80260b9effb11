package com.elmelia.ads.lw.ogury;

public final class R {
}
