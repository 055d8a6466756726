// Stand-in for Google Mobile Ads, an ad service that is not reachable here: it serves blank ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** There is no ad network to set up. */
    public static void initialize(Context context) {
    }
}
